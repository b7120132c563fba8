/*
 * Holds the string keys and fixed lists used to read and check a payment form configuration at the
 * root, category, field and validator levels. Single keys are compile-time string constants. The
 * lists group those keys into the sets listed as required or supported at each level.
 */
package com.ixleria.sdk.manager.dna

object DNAParserConstant {
    const val PAN = "pan"
    const val EXPIRY_DATE = "expiryDate"
    const val SECURITY_CODE = "securityCode"
    const val CARD_HOLDER_NAME = "cardHolderName"
    const val CARD_HOLDER_MAIL = "cardHolderMail"
    const val IDENTITY_DOCUMENT_TYPE = "identityDocumentType"
    const val IDENTITY_DOCUMENT_NUMBER = "identityDocumentNumber"
    const val INSTALLMENT_NUMBER = "installmentNumber"
    const val FIRST_INSTALLMENT_DELAY = "firstInstallmentDelay"
    const val FIRST_INSTALLMENT_BIRTHDAY = "firstInstallmentDelay"
    const val DO_REGISTER = "doRegister"
    const val HOLDER_NAME = "holderName"
    const val HOLDER_BIRTHDAY = "holderBirthday"
    const val LOCAL_INTERNATIONAL = "localInternational"
const val DYNAMIC_FIELD_VALUE = "DYNAMIC"
const val VALUE = "value"
const val VALUES = "values"

/**
 * Only the card number is mandatory among default fields, and it also appears in
 * SUPPORTED_DEFAULT_FIELD_LIST.
 */
val REQUIRED_DEFAULT_FIELD_LIST = listOf(PAN)
/**
 * Includes VALUE and VALUES but not HOLDER_NAME, HOLDER_BIRTHDAY or LOCAL_INTERNATIONAL, so not
 * every field key declared above is accepted here.
 */
val SUPPORTED_DEFAULT_FIELD_LIST = listOf(
        PAN,
        EXPIRY_DATE,
        SECURITY_CODE,
        CARD_HOLDER_NAME,
        CARD_HOLDER_MAIL,
        IDENTITY_DOCUMENT_TYPE,
        IDENTITY_DOCUMENT_NUMBER,
        INSTALLMENT_NUMBER,
        FIRST_INSTALLMENT_DELAY,
        DO_REGISTER,
        VALUE,
        VALUES);
/**
 * Refers to the same list object as SUPPORTED_DEFAULT_FIELD_LIST, so both names always give the
 * same contents.
 */
val SUPPORTED_FIELD_LIST = SUPPORTED_DEFAULT_FIELD_LIST;
const val CARDS : String = "cards";
const val FIELDS : String = "fields";
const val HIDDEN : String = "hidden";
const val SENSITIVE : String = "sensitive";
const val REQUIRED : String = "required";
const val CLEAR_ON_ERROR : String = "clearOnError";
const val MIN_LENGHT : String = "minLength";
const val MAX_LENGHT : String = "maxLength";
const val VISIBLE_WHEN : String = "visibleWhen";
const val VALIDATORS : String = "validators";
const val BRAND : String = "brand";
const val GATEWAY : String = "gateway";
const val TOKEN : String = "token";
/**
 * Properties listed as required on each field; MIN_LENGHT, MAX_LENGHT, VISIBLE_WHEN and VALIDATORS
 * are absent, so they stay optional.
 */
val REQUIRED_FIELD_PROPERTY_LIST = listOf(CLEAR_ON_ERROR,
        HIDDEN,
        SENSITIVE,
        REQUIRED);
const val DEFAULT = "DEFAULT";
 const val CATEGORIES : String = "categories";
const val TOKENS : String = "tokens";
const val APPID : String = "appId";
const val CATEGORY_DEBIT_CREDIT_CARDS = "debitCreditCards";
const val CATEGORY_DEBIT_CARDS = "debitCards";
const val CATEGORY_CREDIT_CARDS = "creditCards";
const val CATEGORY_PARAM = "param";
const val METADATA : String = "metadata";


/**
 * Written as a literal with the same text as APPID, so changing APPID does not change this list.
 */
val REQUIRED_CATEGORY_PROPERTY_LIST = listOf("appId");
val SUPPORTED_CATEGORY_NAMES_LIST = listOf(CATEGORY_DEBIT_CREDIT_CARDS,
        CATEGORY_DEBIT_CARDS,
        CATEGORY_CREDIT_CARDS);

const val VERSION = "version";
const val AMOUNT = "amount";
const val CURRENCY = "currency";
const val MODE = "mode";
const val COPY_FROM = "copyFrom";
const val FORCE_TOKEN = "forced";
const val SHOP_NAME = "shopName";
const val ORDER_ID = "orderId";
const val FACILITY = "facility";
const val WALLET_SHIPPING_ADDRESS = "walletShippingAddress";
const val EFFECTIVE_AMOUNT = "effectiveAmount";
const val EFFECTIVE_CURRENCY = "effectiveCurrency";
const val SMART_FORM = "smartForm";
const val SMART_FORM_GOOGLE_PAY = "GOOGLEPAY";
const val GATEWAY_MERCHANT_ID = "gatewayMerchantId";
const val BRAND_PRIORITY = "brandPriority";
const val AGREEMENT_UUID = "agreementUuid";


/**
 * Root keys listed as required; optional ones such as ORDER_ID or AGREEMENT_UUID are left out.
 */
val REQUIRED_ROOT_PROPERTY_LIST = listOf(AMOUNT,
        CURRENCY,
        MODE,
        VERSION,
        CARDS,
        SHOP_NAME);


/**
 * Holds the same four strings as LUHN, NUMERIC, BOOLEAN and MAIL below, written as literals, so a
 * new validator has to be added in both places.
 */
val VALIDATOR_LIST = listOf("LUHN",
        "NUMERIC",
        "BOOLEAN",
        "MAIL");
const val LUHN = "LUHN";
const val NUMERIC = "NUMERIC";
const val BOOLEAN = "BOOLEAN";
const val MAIL = "MAIL";
}
