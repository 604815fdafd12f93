// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tnd;

/** A kind of tender (cash, card, gift card, foreign currency). */
public interface ITender {

    String getTenderTypecode();

    String getDescription();

    String getCurrencyId();
}
