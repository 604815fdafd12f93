/*
 * Builds a receipt request from the transaction held in the injected transaction scope and turns
 * it into a JSON string with Jackson. buildRequestJSON calls buildRequestObject, which fills one
 * ReceiptData through private helpers that each read the same scoped transaction again. These
 * cover the customer, the workstation and store, sold items, returns grouped by original
 * transaction, discounts, taxes, tenders, the sold-to party, the loyalty card, and a text block
 * for foreign tenders. Store details come from the location factory by the transaction's retail
 * location id, and UPC details come from an item cross-reference query. When the scope holds no
 * transaction, an empty ReceiptData is serialized.
 */
package fei.pos.digital.receipt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyteria.receipts.AddressCommonData;
import com.cyteria.receipts.BarcodeType;
import com.cyteria.receipts.Country;
import com.cyteria.receipts.CreditDebitData;
import com.cyteria.receipts.Customer;
import com.cyteria.receipts.DiscountData;
import com.cyteria.receipts.GiftCardData;
import com.cyteria.receipts.ItemData;
import com.cyteria.receipts.LoyaltyData;
import com.cyteria.receipts.NameData;
import com.cyteria.receipts.QuantityCommonData;
import com.cyteria.receipts.ReceiptData;
import com.cyteria.receipts.ReceiptType;
import com.cyteria.receipts.ReturnData;
import com.cyteria.receipts.SignatureData;
import com.cyteria.receipts.SoldToData;
import com.cyteria.receipts.StoreData;
import com.cyteria.receipts.TaxData;
import com.cyteria.receipts.TelephoneCommonData;
import com.cyteria.receipts.TenderData;
import com.cyteria.receipts.WorkstationData;

import dtv.data2.access.DataFactory;
import dtv.data2.access.DataPropertyUtils;
import dtv.data2.access.IHasDataProperty;
import dtv.data2.access.IQueryKey;
import dtv.data2.access.QueryKey;
import dtv.hardware.barcode.BarcodeTranslator;
import dtv.i18n.FormattableFactory;
import dtv.i18n.LocaleManager;
import dtv.i18n.OutputContextType;
import dtv.pos.common.ConfigurationMgr;
import dtv.pos.common.LocationFactory;
import dtv.pos.common.TransactionHelper;
import dtv.pos.common.TransactionType;
import dtv.pos.customer.loyalty.LoyaltyUtils;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.i18n.format.MoneyFormatter;
import dtv.pos.register.type.LineItemType;
import dtv.pos.tender.TenderHelper;
import dtv.util.DateUtils;
import dtv.util.StringUtils;
import dtv.xst.dao.cat.ICustomerLoyaltyCard;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.crm.IPartyLocaleInformation;
import dtv.xst.dao.itm.IItemCrossReference;
import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.dao.tax.ITaxGroupRule;
import dtv.xst.dao.tnd.TenderCategory;
import dtv.xst.dao.tnd.TenderStatus;
import dtv.xst.dao.trl.IRetailPriceModifier;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trl.ITaxLineItem;
import dtv.xst.dao.trl.IVoucherLineItem;
import dtv.xst.dao.trl.RetailPriceModifierReasonCode;
import dtv.xst.dao.trn.IPosTransaction;
import dtv.xst.dao.ttr.ICreditDebitTenderLineItem;
import dtv.xst.dao.ttr.ITenderLineItem;
import dtv.xst.dao.ttr.ITenderSignature;

import fei.pos.common.FeiConfigurationMgr;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FeiDigitalReceiptBuilder {
	/**
	 * Logs serialization failures and, at debug level, the delivery method that was resolved.
	 */
	private static final Logger LOG = LogManager.getLogger(FeiDigitalReceiptBuilder.class);
	@Inject
	private TransactionScope _transactionScope;
	/**
	 * Looks up the store by the transaction's retail location id for the workstation, address and
	 * telephone data.
	 */
	@Inject private LocationFactory _locationFactory;

	/**
	 * Selector strings for getAddressData and getTelephoneCommonData, compared ignoring case, that
	 * choose between customer party data and store location data.
	 */
	private static final String CUST_INFO      = "Customer";
	private static final String WORK_INFO      = "Workstation";
	/**
	 * Query run by getItemCrossRefData with the argOrganizationId and argItemId parameters.
	 */
	private static final IQueryKey<IItemCrossReference> UPCS = new QueryKey<IItemCrossReference>("UPCS",
			IItemCrossReference.class);

	@Inject
	private FormattableFactory _formattableFactory;
	
	@Inject
	private TenderHelper _tenderHelper;
	
	/**
	 * Returns null when serialization fails, because convertToJSON logs the error and returns
	 * null.
	 */
	public String buildRequestJSON() {
		return convertToJSON(buildRequestObject());
	}


	/**
	 * Every field is set only when the scope holds a transaction. The delivery method is resolved
	 * once and passed both to the customer data and to the receipt type, so the two always agree.
	 */
	protected ReceiptData buildRequestObject() {
		ReceiptData data = new ReceiptData();
		if (_transactionScope.getTransaction() != null) {
			IPosTransaction trans = _transactionScope.getTransaction();
			String rcptDeliveryMethod = getReceiptDeliveryMethod();

			data.setCustomer(createCustomerData(rcptDeliveryMethod));
			data.setWorkstation(createWorkstationData());
			data.setHeader(null);
			// ReceiptType.valueOf maps the resolved method, ignoring case: "NONE" when unset, "PAPER"
			// when digital receipts are disabled, or the raw stored property such as "EMAIL+PAPER";
			// any other value gives NoReceipt.
			data.setReceiptType(ReceiptType.valueOf(rcptDeliveryMethod));

			// The receipt time is the transaction's begin timestamp in ISO form, not the time this
			// request is built.
			data.setReceiptDateTime(DateUtils.formatIso(trans.getBeginDatetimestamp(), true));
			data.setBarcodeType(BarcodeType.CODE39.getBarcodeType());
			// The barcode number is the transaction object id encoded by BarcodeTranslator,
			// labelled with the CODE39 type.
			data.setBarcodeNumber(getBarcodeNumber());
			// Loyalty data comes from the customer party; a sale without a customer has none.
			IParty customerParty = getRetailTransaction().getCustomerParty();
			data.setLoyalty(customerParty == null ? null : createLoyaltyData(customerParty));
			data.setTransactionType(trans.getTransactionTypeCode());
			data.setTransactionNumber(String.valueOf(trans.getTransactionSequence()));
			data.setItems(createItems());
			data.setReturns(createReturnData());
			// Gross is the subtotal; net and grand are both set from the same transaction total.
			data.setGrossAmount(trans.getSubtotal());
			data.setNetAmount(trans.getTotal());
			data.setTaxes(createTaxData());
			data.setGrandAmount(trans.getTotal());
			data.setTenderApplied(trans.getAmountTendered());
			data.setBalanceDue(trans.getAmountDue());
			data.setChangeDue(TransactionHelper.getChangeDue(trans));
			// The tender list always holds at least one entry, because createTendersData adds a
			// zero placeholder when no tender line qualifies.
			data.setTenders(createTendersData());
			data.setSoldTo(createSoldToData());
			// Holds the foreign tender text, which is an empty string when no foreign tender was
			// used.
			data.setAdditionalInfo1(buildAdditionalInfo1());
			data.setAdditionalInfo2(null);
			data.setAdditionalInfo3(null);
			data.setAdditionalInfo4(null);
			data.setRawPosReceipt(null);
			// The currency comes from configuration and not from the tenders, which can carry
			// their own currency ids.
			data.setCurrency(ConfigurationMgr.getLocalCurrencyId());
		}
		return data;
	}
	/**
	 * Method to convert RequestObject to JSON string
	 */
	protected String convertToJSON(ReceiptData _data) {
		// A new mapper is created on each call, so no mapper configuration is shared between
		// calls.
		ObjectMapper mapper = new ObjectMapper();
		String jsonString = null;
		try {
			// Convert object to JSON string
			jsonString = mapper.writeValueAsString(_data);
		} catch (JsonProcessingException ex) {
			// Only the message is logged, and jsonString stays null, which is returned to the
			// caller.
			LOG.error(ex.getMessage());
		}
		return jsonString;
	}

	/**
	 * The delivery method is never null here, because getReceiptDeliveryMethod replaces an empty
	 * value with NONE. An email is set only when digital receipts are enabled and the method is
	 * EMAIL or EMAIL+PAPER, ignoring case. The transaction's RECEIPT_EMAIL_ADDRESS property wins
	 * over the customer party's email. With digital receipts off the resolved method is always
	 * PAPER, so the email branch cannot run. In every other case the Customer is returned with no
	 * email.
	 */
	private Customer createCustomerData(String rcptDeliveryMethod) {
		IRetailTransaction retailTrans = getRetailTransaction();
		Customer customer = new Customer();
		if (FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt()	&& (rcptDeliveryMethod.equalsIgnoreCase("EMAIL") || rcptDeliveryMethod.equalsIgnoreCase("EMAIL+PAPER"))) {
			if (DataPropertyUtils.getPropertyValue((IHasDataProperty) retailTrans, "RECEIPT_EMAIL_ADDRESS") != null)
				customer.setEmailAddress(DataPropertyUtils.getPropertyValue((IHasDataProperty) retailTrans, "RECEIPT_EMAIL_ADDRESS").toString());
			else if (retailTrans.getCustomerParty() != null)
				customer.setEmailAddress(retailTrans.getCustomerParty().getEmailAddress());
		} else if (FeiConfigurationMgr.getEnableFlexEngagePrintedOffer() && rcptDeliveryMethod.equalsIgnoreCase("PAPER")) {
			customer.setEmailAddress(null);
		}
		return customer;
	}

	/**
	 * The operator name is first and last name joined by one space. The store data does its own
	 * location lookups for address and telephone.
	 */
	private WorkstationData createWorkstationData() {
		IPosTransaction _tran = _transactionScope.getTransaction();
		IRetailLocation retailLocation = _locationFactory.getStoreById(_tran.getRetailLocationId());
		WorkstationData workstationData = new WorkstationData();
		workstationData.setId(String.valueOf(_tran.getWorkstationId()));
		workstationData.setOperator(_tran.getOperatorParty().getFirstName() + " " + _tran.getOperatorParty().getLastName());
		workstationData.setAssociate(TransactionHelper.getCommissionedAssociatesList(_tran, false, false, false));
		workstationData.setStore(createStoreData(retailLocation));

		return workstationData;
	}

	/**
	 * Only non-void, non-return ITEM lines become items; return lines go to createReturnData
	 * instead. The query map is reused across loop passes, which works because both keys are
	 * overwritten on each pass. An item with no cross-reference keeps its UPC and manufacturer
	 * unset.
	 */
	private List<ItemData> createItems() {
		IPosTransaction trans = _transactionScope.getTransaction();
		List<ISaleReturnLineItem> saleItems = trans.getLineItemsByTypeCode(LineItemType.ITEM.getName(),
				ISaleReturnLineItem.class);
		List<ItemData> items = new ArrayList<>();
		ItemData data = null;
		Map<String, Object> queryParam = new HashMap<>();
		for (ISaleReturnLineItem item : saleItems) {
			if (!item.getVoid() && !item.getReturn()) {
				queryParam.put("argOrganizationId", ConfigurationMgr.getOrganizationId());
				queryParam.put("argItemId", item.getItemId());

				data = new ItemData();
				data.setName(item.getLineDescription());
				data.setDescription(item.getItemDescription());
				data.setClassCode(item.getMerchLevel1Id());
				data.setSku(item.getItemId());

				IItemCrossReference _upcData = getItemCrossRefData(queryParam);
				if (_upcData != null) {
					data.setUpc(_upcData.getManufacturerUpc());
					data.setManufacturer(_upcData.getManufacturer());
				}

				data.setSerialNumber(null);
				data.setModelNumber(null);
				data.setBrand(null);
				data.setIndustry(null);
				data.setPrice(item.getUnitPrice());
				data.setTotal(item.getExtendedAmount());
				data.setPriceNotation(null);
				data.setQuantity(createItemQuantityData(item));
				data.setDiscounts(createDiscountData(item));
				data.setMiscInfo(null);

				data.setCategory(null);
				data.setCustomCategory1(null);
				data.setCustomCategory2(null);
				// A sale line that is also a voucher line carries its gift card details.
				if (item instanceof IVoucherLineItem) {
					data.setGiftCard(createGiftCardData((IVoucherLineItem) item));
				}
				items.add(data);
			}
		}

		return items;
	}

	/**
	 * Copies the voucher serial number, authorization token and unspent balance. Both item lines
	 * and tender lines use it.
	 */
	private GiftCardData createGiftCardData(IVoucherLineItem voucherTenderLineItem) {
		GiftCardData cardData = new GiftCardData();
		cardData.setAccountNumber(voucherTenderLineItem.getSerialNumber());
		cardData.setAuthNumber(voucherTenderLineItem.getAuthorizationToken());
		cardData.setBalance(voucherTenderLineItem.getUnspentBalanceAmount());
		return cardData;
	}

	/**
	 * The unit of measure is read from the first item option, so the item needs at least one
	 * option. Units and value both hold the line quantity; a quantity of 2 gives units 2 and value
	 * 2.
	 */
	private QuantityCommonData createItemQuantityData(ISaleReturnLineItem item) {
		QuantityCommonData data = new QuantityCommonData();
		data.setUnitOfMeasureCode(item.getItem().getItemOptions().get(0).getUnitOfMeasureCode());
		data.setUnits(item.getQuantity());
		data.setValue(item.getQuantity());
		return data;
	}

	/**
	 * Groups non-void return lines by original store, register and transaction. The first line
	 * seen for a key stores its ReturnData with a new item list. Each later line with that key
	 * appends its item to the stored list, and the ReturnData built for that later line is
	 * dropped. For example, two lines from store 5, register 2, transaction 100 give one
	 * ReturnData with two items. The output order follows HashMap iteration, not the order of the
	 * lines.
	 */
	private List<ReturnData> createReturnData() {
		List<ReturnData> items = new ArrayList<>();
		IPosTransaction trans = _transactionScope.getTransaction();
		List<ISaleReturnLineItem> returnItems = trans.getLineItemsByTypeCode(LineItemType.ITEM.getName(),
				ISaleReturnLineItem.class);
		ReturnData data = null;
		String key =null;
		Map<String,ReturnData> returnItemMap = new HashMap<String,ReturnData>();
		for (ISaleReturnLineItem returnItem : returnItems) {
			if (!returnItem.getVoid() && returnItem.getReturn()) {
				data = new ReturnData();
				data.setMiscText(null);
				data.setOriginalStoreNumber(String.valueOf(returnItem.getOriginalRetailLocationId()));
				data.setOriginalRegister(String.valueOf(returnItem.getOriginalWorkstationId()));
				data.setOriginalTransactionNumber(String.valueOf(returnItem.getOriginalTransactionSequence()));
				ItemData itemData = createReturnItemData(returnItem);
				// The key is read from the fields just set on data, so the three original-id
				// setters must run before this call.
				key = getReturnKey(data);
				if(returnItemMap.containsKey(key)){
					ReturnData _returnData = returnItemMap.get(key);
					List<ItemData> _itemDataList = _returnData.getItems();
					_itemDataList.add(itemData);
				}else{
					List<ItemData> _itemDataList = new ArrayList<ItemData>();
					_itemDataList.add(itemData);
					data.setItems(_itemDataList);
					returnItemMap.put(key, data);					
				}				
			}
		}
		if(!returnItemMap.isEmpty())
			items.addAll(returnItemMap.values());
		
		return items;
	}
	
	/**
	 * Joins the fields with "-", so store "1" with register "23" and store "12" with register "3"
	 * give different keys.
	 */
	private String getReturnKey(ReturnData data) {
		// A line with no original ids gives the text of each null value in the key, so all such
		// lines share one group.
		return (data.getOriginalStoreNumber()+"-"+data.getOriginalRegister()+"-"+data.getOriginalTransactionNumber());
	}

	/**
	 * Maps a return line the same way createItems maps a sale line, using its own query map.
	 */
	private ItemData createReturnItemData(ISaleReturnLineItem returnItem) {
		Map<String, Object> queryParam = new HashMap<>();

		queryParam.put("argOrganizationId", ConfigurationMgr.getOrganizationId());
		queryParam.put("argItemId", returnItem.getItemId());

		ItemData data = new ItemData();
		data.setName(returnItem.getLineDescription());
		data.setDescription(returnItem.getItemDescription());
		data.setClassCode(returnItem.getMerchLevel1Id());
		data.setSku(returnItem.getItemId());

		IItemCrossReference _upcData = getItemCrossRefData(queryParam);
		if (_upcData != null) {
			data.setUpc(_upcData.getManufacturerUpc());
			data.setManufacturer(_upcData.getManufacturer());
		}

		data.setSerialNumber(null);
		data.setModelNumber(null);
		data.setBrand(null);
		data.setIndustry(null);
		data.setPrice(returnItem.getUnitPrice());
		data.setTotal(returnItem.getExtendedAmount());
		data.setPriceNotation(null);
		data.setQuantity(createItemQuantityData(returnItem));
		data.setDiscounts(createDiscountData(returnItem));
		data.setMiscInfo(null);

		data.setCategory(null);
		data.setCustomCategory1(null);
		data.setCustomCategory2(null);
		if (returnItem instanceof IVoucherLineItem) {
			data.setGiftCard(createGiftCardData((IVoucherLineItem) returnItem));
		}

		return data;
	}


	/**
	 * Gathers non-void modifiers in a fixed order: deal, line item, transaction, then group
	 * discounts. Modifiers of any other type are left off the receipt.
	 */
	private List<DiscountData> createDiscountData(ISaleReturnLineItem lineItem) {
		List<DiscountData> items = new ArrayList<>();
		items.addAll(addDiscounts(
				lineItem.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.DEAL.getName())));
		items.addAll(addDiscounts(
				lineItem.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.LINE_ITEM_DISCOUNT.getName())));
		items.addAll(addDiscounts(lineItem
				.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.TRANSACTION_DISCOUNT.getName())));
		items.addAll(addDiscounts(
				lineItem.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.GROUP_DISCOUNT.getName())));

		return items;
	}

	/**
	 * A null or empty list gives an empty result. Void modifiers are skipped, and the discount
	 * code is used as the name.
	 */
	private List<DiscountData> addDiscounts(List<IRetailPriceModifier> _discounts) {
		List<DiscountData> items = new ArrayList<>();
		if (_discounts != null && !_discounts.isEmpty()) {
			for (IRetailPriceModifier priceModifier : _discounts) {
				if (!priceModifier.getVoid()) {
					DiscountData data = new DiscountData();
					data.setAmount(priceModifier.getAmount());
					data.setName(priceModifier.getDiscountCode());
					items.add(data);
				}
			}
		}

		return items;
	}

	/**
	 * Void tax lines are skipped. Each remaining line is cast to ITaxLineItem, and its sale tax
	 * group rule provides the type code and description.
	 */
	private List<TaxData> createTaxData() {
		IPosTransaction trans = _transactionScope.getTransaction();
		List<TaxData> taxes = new ArrayList<>();
		List<IRetailTransactionLineItem> _taxLineItems = trans.getTaxLineItems();
		for (IRetailTransactionLineItem taxLineItem : _taxLineItems) {
            if (taxLineItem.getVoid()) {
                continue;
            }
            TaxData data = new TaxData();
            ITaxLineItem _tl = (ITaxLineItem)taxLineItem;
            ITaxGroupRule _groupRule = _tl.getSaleTaxGroupRule();
            data.setAmount(_tl.getTaxAmount());
            data.setTaxableAmount(_tl.getTaxableAmount());
            // The type code is normalized by getTaxTypeCode, so a value such as "vat" is sent as
            // "VAT".
            data.setTaxTypeCode(getTaxTypeCode(_groupRule.getTaxTypeCode()));
            data.setDescription(_groupRule.getDescription());
            data.setPercent(_tl.getTaxPercentage());
            taxes.add(data);
        }
		
		return taxes;
	}
	
	/**
	 * Keeps non-void tender lines whose status does not match CHANGE, so change given back is not
	 * listed as a tender.
	 */
	private List<TenderData> createTendersData() {
		List<TenderData> tenders = new ArrayList<>();
		TenderData data = null;
		IPosTransaction trans = _transactionScope.getTransaction();
		List<IRetailTransactionLineItem> lineItems = trans.getTenderLineItems();
		for (IRetailTransactionLineItem lineItem : lineItems) {
			if (lineItem instanceof ITenderLineItem && !lineItem.getVoid()) {
				ITenderLineItem item = (ITenderLineItem) lineItem;
				if (!TenderStatus.CHANGE.matches(item)) {
					data = new TenderData();
					// Credit and debit lines also carry card data and the authorization code;
					// voucher lines carry gift card details.
					if (item instanceof ICreditDebitTenderLineItem) {
						ICreditDebitTenderLineItem creditDebitTenderLineItem = (ICreditDebitTenderLineItem) lineItem;
						data.setCreditDebit(createCreditDebit(creditDebitTenderLineItem));
						data.setAuthorizationCode(creditDebitTenderLineItem.getAuthorizationCode());
					}
					data.setCurrency(item.getCurrencyId());
					data.setAmount(item.getAmount());
					// The tender time is the line's business date, formatted in ISO form.
					data.setDateTime(DateUtils.formatIso(item.getBusinessDate(), true));
					if (item instanceof IVoucherLineItem) {
						data.setGiftCard(createGiftCardData((IVoucherLineItem) item));
					}
					data.setMiscInfo(null);
					data.setTenderTypeCode(item.getTender().getTenderTypecode());
					data.setSignature(createSignatureData(item));
					tenders.add(data);
				}
			}
		}
		
		// When no tender qualifies, for example a zero-total sale, one zero-amount tender in the
		// local currency with the currency category is added.
		if(tenders.isEmpty()){
			data = new TenderData();
			data.setCurrency(ConfigurationMgr.getLocalCurrencyId());
			data.setAmount(BigDecimal.ZERO);
			data.setTenderTypeCode(TenderCategory.CURRENCY.getName());
			tenders.add(data);
		}

		return tenders;
	}

	/**
	 * Uses the unmasked account number when present, otherwise the masked one. With ten or more
	 * characters, the first six and last four are copied; a 16-character value gives characters 0
	 * to 5 and 12 to 15. A shorter or missing value gets placeholders only when the simulated-link
	 * flag is on; otherwise both digit fields stay unset. The expiration date is copied as
	 * returned by the encrypted-string getter.
	 */
	private CreditDebitData createCreditDebit(ICreditDebitTenderLineItem creditDebitTenderLineItem) {
		CreditDebitData data = new CreditDebitData();
		data.setExpirationDate(creditDebitTenderLineItem.getExpirationDateStringEncrypted());
		String acctNumber = (creditDebitTenderLineItem.getAccountNumber() != null) ? creditDebitTenderLineItem.getAccountNumber() : creditDebitTenderLineItem.getMaskAccountNumberDao();
		if(acctNumber != null &&  acctNumber.length() >= 10) {
			data.setFirst6Digits(acctNumber.substring(0,6));
			data.setLast4Digits(acctNumber.substring(acctNumber.length() - 4));
		}else if (FeiConfigurationMgr.getEnableSimulatedEftlink()) {
			data.setFirst6Digits("******");
			data.setLast4Digits("****");
		}
		data.setName(createNameData(creditDebitTenderLineItem.getCustomerName()));
		data.setTypeCode(creditDebitTenderLineItem.getLineItemTypeCode());

		return data;
	}

	/**
	 * The whole customer name goes into the first-name field, and the last name is left unset.
	 */
	private NameData createNameData(String customerName) {
		NameData name = new NameData();
		name.setFirstName(customerName);
		return name;
	}

	/**
	 * Returns null when the retail transaction has no customer. A customer with no locale entry
	 * has no address.
	 */
	private SoldToData createSoldToData() {
		IRetailTransaction retailTrans = getRetailTransaction();
		SoldToData data = null;
		IParty party = retailTrans.getCustomerParty();
		if (party != null) {
			data = new SoldToData();
			// The display name joins first and last name with one space.
			data.setCustomerName(party.getFirstName() + " " + party.getLastName());
			data.setCustomerNumber(party.getCustomerId());
			data.setAddress(getAddressData(CUST_INFO));
			data.setTelephone1(getTelephoneCommonData(CUST_INFO));
		}
		return data;
	}

	/**
	 * The customer branch sends telephone 1 with no area code, and the store branch sends the
	 * store area plus telephone 1. An empty number, or a selector matching neither constant, gives
	 * null. The customer branch expects a customer party, which createSoldToData checks before
	 * calling.
	 */
	private TelephoneCommonData getTelephoneCommonData(String contact) {
		TelephoneCommonData data = null;
		// Customer Telephone
		if (contact.equalsIgnoreCase(CUST_INFO)) {
			IRetailTransaction retailTrans = getRetailTransaction();
			IParty party = retailTrans.getCustomerParty();
			if (!StringUtils.isEmpty(party.getTelephone1())) {
				data = new TelephoneCommonData();
				data.setAreaCode(null);
				data.setLocalNumber(party.getTelephone1());
			}
		}
		// Workstation Telephone
		else if (contact.equalsIgnoreCase(WORK_INFO)) {
			IPosTransaction _tran = _transactionScope.getTransaction();
			IRetailLocation retailLocation = _locationFactory.getStoreById(_tran.getRetailLocationId());

			if (!StringUtils.isEmpty(retailLocation.getTelephone1())) {
				data = new TelephoneCommonData();
				data.setAreaCode(retailLocation.getArea());
				data.setLocalNumber(retailLocation.getTelephone1());
			}
		}
		return data;
	}

	/**
	 * Returns null when the party has no primary loyalty card. A card with no expiration date has
	 * no expiration date time.
	 */
	private LoyaltyData createLoyaltyData(IParty argParty) {
		LoyaltyData data = null;
		ICustomerLoyaltyCard loyaltyCard = argParty.getPrimaryLoyaltyCard();
		if (loyaltyCard != null) {
			data = new LoyaltyData();
			// The balance is the available balance from a new LoyaltyUtils instance, not a stored
			// total.
			data.setBalance(new LoyaltyUtils().getAvailableLoyaltyBalance(loyaltyCard));
			data.setCustomerName(argParty.getFirstName() + " " + argParty.getLastName());
			data.setExpirationDateTime(loyaltyCard.getExpirationDate() == null ? null : loyaltyCard.getExpirationDate().toString());
			data.setMisc(null);
			data.setNumber(loyaltyCard.getCardNumber());
		}
		return data;
	}
	
	/**
	 * Returns null when the tender has no signature. Otherwise the image text is sent with a fixed
	 * PNG mime type and the signature's business date.
	 */
	private SignatureData createSignatureData(ITenderLineItem item) {
		SignatureData data = null;
		ITenderSignature _tendSign = item.getSignature();
		if (_tendSign != null) {
			data = new SignatureData();
			data.setBase64Image(_tendSign.getSignature());
			data.setDateTime(DateUtils.formatIso(_tendSign.getBusinessDate(), true));
			data.setImageMimeType("image/png");
			data.setText(null);
		}

		return data;
	}

	/**
	 * Fills the address from the first locale entry of the customer party, or from the store
	 * location. The customer branch sets the type code twice, and the address-type value wins; a
	 * customer with no locale entry gives null.
	 */
	private AddressCommonData getAddressData(String address) {
		AddressCommonData data = new AddressCommonData();
		// Customer Address
		if (address.equalsIgnoreCase(CUST_INFO)) {
			IRetailTransaction retailTrans = getRetailTransaction();
			IParty party = retailTrans.getCustomerParty();
			List<IPartyLocaleInformation> addressInfo = party.getLocaleInformation();
			// Returning here also keeps createCountryData from reading the first locale entry of
			// an empty list.
			if (addressInfo.isEmpty()) {
				return null;
			}
			data.setTypeCode(party.getPartyTypeCode());
			data.setAddressLine1(addressInfo.get(0).getAddress1());
			data.setAddressLine2(addressInfo.get(0).getAddress2());
			data.setAddressLine3(addressInfo.get(0).getAddress3());
			data.setCity(addressInfo.get(0).getCity());
			data.setPostalCode(addressInfo.get(0).getPostalCode());
			data.setPostalCodeExtension(null);
			data.setTerritory(addressInfo.get(0).getState());
			data.setTypeCode(toCamelCase(addressInfo.get(0).getAddressType()));
			data.setCountry(createCountryData(party, null));
		}
		// Workstation Address
		else if (address.equalsIgnoreCase(WORK_INFO)) {
			// The store branch sets no type code and no postal extension; it looks up the location
			// again by the transaction's location id.
			IPosTransaction _tran = _transactionScope.getTransaction();
			IRetailLocation retailLocation = _locationFactory.getStoreById(_tran.getRetailLocationId());
			data.setAddressLine1(retailLocation.getAddress1());
			data.setAddressLine2(retailLocation.getAddress2());
			data.setAddressLine3(retailLocation.getAddress3());
			data.setCity(retailLocation.getCity());
			data.setPostalCode(retailLocation.getPostalCode());
			data.setTerritory(retailLocation.getState());
			data.setCountry(createCountryData(null, retailLocation));
		}
		return data;
	}

	/**
	 * For a party, the code stays null and the value is the country of the first locale entry. For
	 * a store, both code and value are the location's country.
	 */
	private Country createCountryData(IParty party, IRetailLocation retailLocation) {
		Country data = new Country();
		if (party != null) {
			data.setCode(null);
			data.setValue(party.getLocaleInformation().get(0).getCountry());
		} else {
			data.setCode(retailLocation.getCountry());
			data.setValue(retailLocation.getCountry());
		}

		return data;
	}

	/**
	 * The address and telephone are looked up again through the WORK_INFO selector instead of
	 * using the location passed in.
	 */
	private StoreData createStoreData(IRetailLocation retailLocation) {
		StoreData data = new StoreData();
		data.setId(retailLocation.getStoreNbr());
		data.setName(retailLocation.getStoreName());
		data.setAddress(getAddressData(WORK_INFO));
		data.setTelephone(getTelephoneCommonData(WORK_INFO));

		return data;
	}

	/**
	 * Customer data is read through this lookup, which asks the scope for a retail sale
	 * transaction and casts it.
	 */
	private IRetailTransaction getRetailTransaction() {
		return (IRetailTransaction) _transactionScope.getTransaction(TransactionType.RETAIL_SALE);
	}

	/**
	 * Uses the no-throw query. A null or empty result gives null, and the first row wins when
	 * several match.
	 */
	private IItemCrossReference getItemCrossRefData(Map<String, Object> queryParam) {
		List<IItemCrossReference> res = DataFactory.getObjectByQueryNoThrow(UPCS, queryParam);
		if (res != null && !res.isEmpty()) {
			return res.get(0);
		}
		return null;
	}

	private String getBarcodeNumber() {
		return BarcodeTranslator.getInstance().encode(_transactionScope.getTransaction().getObjectId());
	}

	/**
	 * A missing or empty property becomes NONE. When digital receipts are disabled, any value is
	 * replaced by PAPER; for example, a stored EMAIL with the flag off gives PAPER. The result is
	 * never null or empty.
	 */
	private String getReceiptDeliveryMethod() {
		String rcptDeliveryMethod = (String) DataPropertyUtils
				.getPropertyValue((IHasDataProperty) _transactionScope.getTransaction(), "RECEIPT_DELIVERY_METHOD");
		if (StringUtils.isEmpty(rcptDeliveryMethod)) {
			rcptDeliveryMethod = "NONE";
		}

		if (!FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt()) {
			rcptDeliveryMethod = "PAPER";
		}
		LOG.debug("Receipt Delivery Method selected -> "+rcptDeliveryMethod);
		return rcptDeliveryMethod;
	}

	/**
	 * Lowercases the text and capitalizes each word split on spaces only: "HOME ADDRESS" gives
	 * "Home Address", while "BILLING_ADDR" gives "Billing_addr".
	 */
	private String toCamelCase(String argStr) {
		return WordUtils.capitalizeFully(argStr, new char[] { ' ' });
	}
	
	/**
	 * A case-insensitive match returns the fixed spelling, so "usetax" gives "UseTax". Any other
	 * code, including null, is returned unchanged.
	 */
	private String getTaxTypeCode(String _xsTaxTypeCode){
		if("Sales".equalsIgnoreCase(_xsTaxTypeCode)){
			return "Sales";
		}else if ("VAT".equalsIgnoreCase(_xsTaxTypeCode)){
			return "VAT";
		}else if ("GST".equalsIgnoreCase(_xsTaxTypeCode)){
			return "GST";
		}else if("PST".equalsIgnoreCase(_xsTaxTypeCode)){
			return "PST";
		}else if("HST".equalsIgnoreCase(_xsTaxTypeCode)){
			return "HST";
		}else if("Excise".equalsIgnoreCase(_xsTaxTypeCode)){
			return "Excise";
		}else if("UseTax".equalsIgnoreCase(_xsTaxTypeCode)){
			return "UseTax";
		}
		return _xsTaxTypeCode;
	}
	
	/**
	 * Adds one block for each non-void, non-change foreign tender, each followed by a newline.
	 * With no foreign tender the result is an empty string.
	 */
	private String buildAdditionalInfo1(){
		StringBuilder additionalInfo = new StringBuilder();
		IPosTransaction trans = _transactionScope.getTransaction();
		List<IRetailTransactionLineItem> lineItems = trans.getTenderLineItems();
		for (IRetailTransactionLineItem lineItem : lineItems) {
			if (lineItem instanceof ITenderLineItem && !lineItem.getVoid()) {
				ITenderLineItem _tenderLine = (ITenderLineItem) lineItem;
				if (!TenderStatus.CHANGE.matches(_tenderLine) && _tenderHelper.isForeignTender(_tenderLine.getTender())) {
					additionalInfo.append(buildForeignTenderInfo(_tenderLine));
					additionalInfo.append(StringUtils.NEW_LINE);					
				}
			}
		}
		
		return additionalInfo.toString();
	}
	
	/**
	 * Produces three lines. The first is the translated total label, the tender description and
	 * the transaction total in the foreign currency. The second is the exchange rate in
	 * parentheses. The third is the description, the foreign amount, a tab and the local amount.
	 */
	private String buildForeignTenderInfo(ITenderLineItem _tenderLine){
		Locale _locale = LocaleManager.getInstance().getLocale(OutputContextType.DEFAULT);
		// The rounding scale is the default fraction digits of the currency for the default output
		// locale; two digits, for example, for a locale whose currency uses cents.
		int localRoundingDigits =  Currency.getInstance(_locale).getDefaultFractionDigits();
		MoneyFormatter _moneyFormatter = new MoneyFormatter();
		BigDecimal transTotal = _tenderLine.getParentTransaction().getTotal();
		BigDecimal exchangeRate = _tenderLine.getExchangeRate();		
		// The foreign total is the local total times the tender's exchange rate; a total of 10.00
		// at rate 1.3333 gives 13.333.
		BigDecimal totalInForeignCurr = transTotal.multiply(exchangeRate);
		StringBuilder sb = new StringBuilder();
		sb.append(_formattableFactory.getTranslatable("_totalIn").toString(OutputContextType.RECEIPT));
		sb.append(" ");
		sb.append(_tenderLine.getTender().getDescription());
		sb.append(" = ");
		// Rounding up to the local scale turns 13.333 into 13.34, so a fraction of the smallest
		// unit is never dropped.
		sb.append(_moneyFormatter.format(totalInForeignCurr.setScale(localRoundingDigits, RoundingMode.UP)));
		sb.append(StringUtils.NEW_LINE);
		sb.append("( ");
		sb.append(_formattableFactory.getTranslatable("_exchangerate").toString(OutputContextType.RECEIPT));
		sb.append(" = ");
		sb.append(_moneyFormatter.format(exchangeRate));		
		sb.append(")");
		sb.append(StringUtils.NEW_LINE);
		sb.append(_tenderLine.getTender().getDescription());
		sb.append(" = ");
		sb.append(_moneyFormatter.format(_tenderLine.getForeignAmount()));
		sb.append("\t");
		sb.append(_moneyFormatter.format(_tenderLine.getAmount()));	
		return sb.toString();
	}

}
