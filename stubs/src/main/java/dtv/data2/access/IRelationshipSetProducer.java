// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** Gives the relationships of one model type. */
public interface IRelationshipSetProducer {

    IDataModelRelationship[] getRelationshipSet();
}
