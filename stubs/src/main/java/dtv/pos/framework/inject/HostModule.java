// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.inject;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import dtv.i18n.FormattableFactory;
import dtv.pos.common.LocationFactory;
import dtv.pos.framework.scope.DefaultScope;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.pricing.discount.DiscountHelper;
import dtv.pos.register.tax.TaxHelper;
import dtv.pos.tender.TenderHelper;
import dtv.servicex.impl.config.ServiceHandlerModule;

/**
 * The register's bindings: one of each scope and helper per injector (one register); DefaultScope
 * is the one OperationDefaultScope. Other classes (operations, builders) are made as needed, their
 * @Inject fields filled.
 */
public class HostModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(TransactionScope.class).in(Singleton.class);
        bind(OperationDefaultScope.class).in(Singleton.class);
        bind(DefaultScope.class).to(OperationDefaultScope.class);
        bind(LocationFactory.class).in(Singleton.class);
        bind(FormattableFactory.class).in(Singleton.class);
        bind(TenderHelper.class).in(Singleton.class);
        bind(TaxHelper.class).in(Singleton.class);
        bind(DiscountHelper.class).in(Singleton.class);
        install(new ServiceHandlerModule());
    }
}
