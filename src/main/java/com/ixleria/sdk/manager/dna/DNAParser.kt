/*
 * Turns a DNA JSON string into a DNA model: the root properties come first, then the version
 * check, categories, an optional Google Pay form, the cards and finally the saved tokens. The
 * DEFAULT card is built first from its own fields. Cards whose copyFrom points at DEFAULT are
 * built in a first pass; cards copying any other card wait for a second pass, so that their parent
 * can already be found among the parsed cards. Tokens come last and reuse the parsed cards as
 * field templates. The JSON root is kept in the shared `dna` property, and each call overwrites
 * it. Most validation failures go through sendToErrorTrackerMessageAndThrowException, which logs
 * and then throws LyraMobException.
 */
package com.ixleria.sdk.manager.dna

import com.ixleria.sdk.Lyra
import com.ixleria.sdk.engine.paymentForm.rule.LyraCardHolderNameRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraExpirationDateRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraLuhnRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMailRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMaxLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMinLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraNonEmptyRule
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.manager.dna.DNAParserConstant.REQUIRED_CATEGORY_PROPERTY_LIST
import com.ixleria.sdk.manager.dna.DNAParserConstant.REQUIRED_FIELD_PROPERTY_LIST
import com.ixleria.sdk.manager.dna.DNAParserConstant.SUPPORTED_CATEGORY_NAMES_LIST
import com.ixleria.sdk.manager.dna.DNAParserConstant.SUPPORTED_DEFAULT_FIELD_LIST
import com.ixleria.sdk.manager.dna.DNAParserConstant.SUPPORTED_FIELD_LIST
import com.ixleria.sdk.manager.dna.DNAParserConstant.VALIDATOR_LIST
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Card
import com.ixleria.sdk.model.dna.Category
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.GooglePayForm
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.model.enums.AppId
import com.ixleria.sdk.util.SdkLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object DNAParser {

    /**
     * checkDnaVersionIsSupported rejects lower versions: version 3 throws, while 4 and above pass.
     */
    const val MINIMUM_DNA_SUPPORTED_VERSION = 4

    /**
     * Set at the start of every convertToDNAObject call and read by isCopyFromExist for its
     * warning; reading it before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var dna: JSONObject

    /**
     * Malformed JSON, or a getX call on an absent or mistyped key, throws JSONException; failed
     * DNA rules throw LyraMobException.
     */
    fun convertToDNAObject(jsonString: String): DNA {

        dna = JSONObject(jsonString)

        // Only checks that the keys are present; the typed getters below can still throw
        // JSONException when a value has the wrong type.
        checkAllRequiredPropertiesExist(dna, DNAParserConstant.REQUIRED_ROOT_PROPERTY_LIST)


        // optString gives "" for absent keys, so jSessionId and country become "" when missing,
        // while a missing or empty orderId becomes null.
        val parsedDna = DNA(
            amount = dna.getLong("amount"),
            currency = dna.getString("currency"),
            shopName = dna.getString("shopName"),
            mode = dna.getString("mode"),
            version = dna.getInt("version"),
            jSessionId = dna.optString("jSessionId"),
            country = dna.optString("country"),
            apiRestVersion = "V4",
            orderId = if (dna.optString("orderId").isNullOrEmpty()) null else dna.optString(
                "orderId"
            ),
            brandPriority = extractBrandPriority(dna.optJSONArray("brandPriority")),
            testCards = extractTestCards(dna.optJSONArray("testCards")).toMutableList()
        )


        // Runs after the DNA object is built, so an unsupported version is only reported once
        // every root getter has succeeded.
        checkDnaVersionIsSupported(parsedDna.version)


        // Recovering and setting categories
        val categoriesJSONObject = dna.getJSONObject("categories")

        // Categories are added in the key iteration order of the categories object.
        val categoryList = extractCategories(categoriesJSONObject)

        categoryList.forEach { category ->
            parsedDna.addCategory(
                category
            )
        }


        // Recovering and setting Google pay form
        if (dna.has("smartForm")) {
            val smartForms = dna.getJSONObject("smartForm")

            if (smartForms.has("GOOGLEPAY")) {
                try {
                    // A malformed Google Pay form is only logged, so the DNA is returned without
                    // one instead of failing; a JSONException is not caught here.
                    parsedDna.addGooglePayForm(extractGooglePayForm(smartForms))
                } catch (e: LyraMobException) {
                    SdkLogger.error(Lyra::class.java.toString(), e.errorMessage, e)
                }
            }
        }


        // Recovering and setting card list
        val cards = dna.getJSONObject("cards")


        // {"DEFAULT":…, "VISA":…} passes; {"DEFAULT":…} on its own, or two cards without DEFAULT,
        // throws.
        checkDefaultAndOneCardExist(cards)

        val defaultFields = cards.getJSONObject("DEFAULT").getJSONObject("fields")


        checkAllRequiredPropertiesExist(defaultFields, DNAParserConstant.REQUIRED_DEFAULT_FIELD_LIST)


        // DEFAULT is added before any other card, so a later getReferenceCard fallback to
        // "DEFAULT" can find it.
        val defaultFieldList = extractDefaultFields(defaultFields)
        val defaultBrand = Brand.getBrand(BrandEnum.DEFAULT)
        val defaultCard = Card(defaultBrand)

        for (field in defaultFieldList) {
            defaultCard.addField(field)
        }

        parsedDna.addCard(defaultCard)



        var cardName: String
        val cardNameList: MutableList<String> = ArrayList()
        val cardNameIterator = cards.keys()

        // getCardNameList leaves out DEFAULT and throws on an empty card name.
        for (currentCardName in getCardNameList(cardNameIterator)) {

            cardName = currentCardName

            val card = cards.getJSONObject(cardName)

            // A card without copyFrom is logged and skipped, and is never added to the DNA.
            if (!isCopyFromExist(card, cardName)) continue

            val brand = Brand(cardName)
            val createdCard = Card(brand)

            // A card whose parent is anything other than DEFAULT is deferred to the second loop;
            // the Card created above is discarded in that case.
            if (!isCardInheritFromDefault(card)) {
                cardNameList.add(cardName)
                continue
            }
            // Default fields go in first so that parseAndMergeOthersFields finds them through
            // getField and overrides only the properties the card itself lists.
            for (field in defaultFieldList) {
                createdCard.addField(field)
            }

            parsedDna.addCard(
                parseAndMergeOthersFields(
                    cardFields = card.optJSONObject("fields"),
                    card = createdCard
                )
            )
        }

        // Parents are looked up among the cards parsed so far. If A copies cards.B and B copies
        // cards.VISA, but A comes before B in the key order, B is not parsed yet and A falls back
        // to DEFAULT with a warning.
        for (cardName in cardNameList) {

            val card = cards.getJSONObject(cardName)

            val brand = Brand(cardName)
            val createdCard = Card(brand)

            if (!isCopyFromExist(card, cardName)) continue

            // "cards.VISA" becomes "VISA", which getReferenceCard matches against brandName.
            val copyFrom = getCopyFromName(card)
            val referenceCard = getReferenceCard(parsedDna, copyFrom)

            // The parent's fields are the starting point; the card's own "fields" object is merged
            // over them next.
            for (field in referenceCard.fieldList) {
                createdCard.addField(field)
            }

            val cardToken = parseAndMergeOthersFields(
                cardFields = card.optJSONObject("fields"),
                card = createdCard
            )

            parsedDna.addCard(
                cardToken
            )

        }


        // Recovering and setting token list
        try {
            // A JSONException in this block, for example a non-boolean "forced", is logged, and
            // tokenList is then not set by this call.
            if (dna.has("tokens")) {
                val tokensJSONObject = dna.getJSONObject("tokens")

                if (tokensJSONObject.has("forced")) {
                    parsedDna.forceToken = tokensJSONObject.getBoolean("forced")
                }
                // Runs after all cards are added, because each token copies fields from the parsed
                // card of its brand or from DEFAULT.
                parsedDna.tokenList = extractTokenList(tokensJSONObject, parsedDna)
            }
        } catch (jE: JSONException) {
            SdkLogger.error(
                DNAParser::class.java.toString(),
                "Error on tokens parsing"
            )
        }

        return parsedDna
    }


    /**
     * getString throws when copyFrom is missing, so callers check isCopyFromExist first; replace
     * removes every "cards." occurrence, not only a leading one.
     */
    private fun getCopyFromName(card: JSONObject): String {
        val copyFrom = card.getString("copyFrom")

        return copyFrom.replace("cards.", "")
    }

    /**
     * Compares against the DEFAULT brand's toString(), while getReferenceCard matches on
     * brandName.
     */
    private fun isCardInheritFromDefault(card: JSONObject): Boolean {
        return getCopyFromName(card) == Brand.getBrand(
            BrandEnum.DEFAULT
        ).toString()
    }


    /**
     * An unknown name falls back to the DEFAULT card; the IllegalArgumentException branch turns
     * that failure into an INVALID_FORMTOKEN LyraMobException.
     */
    private fun getReferenceCard(dna: DNA, referenceCardName: String): Card {

        return try {

            dna.cardList.first { it.brand.brandName == referenceCardName }

        } catch (noE: NoSuchElementException) {

            SdkLogger.warning("Card is not heritable because referenceCardName '$referenceCardName' doesn't exist in parsed cards. Getting DEFAULT as parent card")

            dna.cardList.first { it.brand.brandName == "DEFAULT" }


        } catch (iArgE: IllegalArgumentException) {

            SdkLogger.warning("Card is not heritable because referenceCardName '$referenceCardName' doesn't exist in parsed cards")

            throw LyraMobException(
                LyraMobException.ErrorType.INVALID_FORMTOKEN,
                LyraMobException.DetailErrorType.INVALID_JSON
            )

        }
    }

    /**
     * Only the presence of the key counts; its value is not checked.
     */
    private fun isCopyFromExist(
        jsonObject: JSONObject,
        cardName: String
    ): Boolean {

        return if (jsonObject.has("copyFrom")) {
            true
        } else {
            SdkLogger.warning("Property COPY_FROM doesn't exist for $cardName. DNA = $dna.toString()")
            false
        }

    }

    /**
     * The first GooglePayForm argument is taken from the "gateway" key and the second from
     * "gatewayMerchantId".
     */
    private fun extractGooglePayForm(smartForms: JSONObject): GooglePayForm {
        val googlePayForm = smartForms.optJSONObject("GOOGLEPAY")

        if (googlePayForm != null) {
            val googlePayMetadata = googlePayForm.optJSONObject("metadata")

            if (googlePayMetadata != null) {
                val gateWay = googlePayMetadata.optString("gatewayMerchantId")

                val gateWayMerchantId = googlePayMetadata.optString("gateway")

                val merchantAgreementUuid =
                    googlePayMetadata.optString("agreementUuid")

                val walletShippingAddress =
                    googlePayMetadata.optBoolean("walletShippingAddress")

                // optString returns "" for a missing key, so a missing gateway, gatewayMerchantId
                // or agreementUuid throws here; walletShippingAddress falls back to false through
                // optBoolean.
                if (gateWay == "" || gateWayMerchantId == "" || merchantAgreementUuid == "") {

                    throw LyraMobException(LyraMobException.ErrorType.GOOGLE_PAY_DNA_METADATA_MALFORMED)
                }
                return GooglePayForm(
                    gateWayMerchantId,
                    gateWay,
                    merchantAgreementUuid,
                    walletShippingAddress
                )
            }
        }

        // Reached when GOOGLEPAY or its metadata is absent or is not a JSON object.
        throw LyraMobException(LyraMobException.ErrorType.GOOGLE_PAY_DNA_METADATA_MALFORMED)
    }

    private fun extractCategories(categories: JSONObject): List<Category> {
        var categoryName: String

        val categoryList: MutableList<Category> = ArrayList()

        val categoryIterator = categories.keys()

        while (categoryIterator.hasNext()) {

            categoryName = categoryIterator.next()

            // Unrecognised category names are only logged; the category is still validated and
            // added below.
            if (!SUPPORTED_CATEGORY_NAMES_LIST.contains(categoryName)) {
                SdkLogger.error(
                    DNAParser::class.java.toString(),
                    "Category name $categoryName not recognized "
                )
            }

            val category = categories.getJSONObject(categoryName)

            // Throws on the first required category property that is missing.
            checkRequiredCategoriesPropsExist(category, REQUIRED_CATEGORY_PROPERTY_LIST)

            categoryList.add(
                constructCategory(
                    categoryName,
                    category
                )
            )
        }

        return categoryList
    }
    private fun extractDefaultFields(
        defaultFields: JSONObject
    ): List<Field> {
        val fieldsArray: MutableList<Field> = ArrayList()

        // Sorting by position in SUPPORTED_FIELD_LIST gives fields a fixed order; unknown names
        // get index -1 and sort first, so with pan at index 0, keys ["foo","pan"] stay as foo,
        // pan.
        val fieldNameIterator = defaultFields.keys().asSequence().toList().sortedBy {
            SUPPORTED_FIELD_LIST.indexOf(it)
        }
        for (fieldName in fieldNameIterator) {
            val currentField = defaultFields.getJSONObject(fieldName)

            // Required properties are checked even for fields that isFieldSdkSupported then drops.
            checkAllRequiredPropertiesExist(currentField, REQUIRED_FIELD_PROPERTY_LIST)
            val field = constructField(currentField, fieldName)
            // An unsupported field that is not required is dropped; an unsupported required field
            // throws.
            if (isFieldSdkSupported(field, SUPPORTED_DEFAULT_FIELD_LIST)) {
                extractValidator(
                    field,
                    currentField
                )
                fieldsArray.add(field)
            }
        }

        return fieldsArray

    }
    private fun extractBrandPriority(jsonArray: JSONArray?): List<Brand> {
        val listOfBrand = mutableListOf<Brand>()
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                // Each element is cast to String, so a non-string entry throws ClassCastException;
                // a null array gives an empty list.
                listOfBrand.add(Brand(jsonArray.get(i) as String))
            }
        }
        return listOfBrand
    }

    private fun extractTestCards(jsonArray: JSONArray?): List<String> {
        val listOfTestCards = mutableListOf<String>()
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                // Same rule as extractBrandPriority: a null array gives an empty list and
                // non-string entries throw.
                listOfTestCards.add(jsonArray.get(i) as String)
            }
        }

        return listOfTestCards
    }

    private fun extractTokenList(tokensJSONObject: JSONObject, dna: DNA): MutableList<Token> {
        val list: MutableList<Token> = ArrayList()
        val tokenArray = tokensJSONObject.optJSONArray("cards")
        // A tokens object with no "cards" array gives an empty list and does not throw.
        if (tokenArray == null) {
            SdkLogger.error(DNAParser::class.java.toString(), "Card key not founded in json token dictionary")
            return list
        }

        for (index in 0 until tokenArray.length()) {
            val jsonTokenObject = tokenArray.getJSONObject(index)
            // Each token is parsed on its own, so any failure, such as a missing pan value, drops
            // only that token; a null result (a DEFAULT-brand token) is also left out.
            try {
                val constructCardToken = constructCardToken(jsonTokenObject, dna)
                if (constructCardToken != null) {
                    list.add(constructCardToken)
                }
            } catch (t: Throwable) {
                SdkLogger.error(
                    DNAParser::class.java.toString(),
                    "Error on token parsing"
                )
            }
        }
        return list
    }

    /**
     * Applies a card's JSON fields to the card. A field the card already holds is updated in
     * place; otherwise a new one is built. Validators are added, clearOnError, sensitive and
     * hidden override inherited values, "value" sets the default value, and "values" replaces the
     * item list. readOnlyMode is true only on the token path, where a field given a value becomes
     * read-only.
     */
    private fun parseAndMergeOthersFields(
        cardFields: JSONObject?,
        card: Card,
        readOnlyMode: Boolean = false
    ): Card {

        cardFields?.let { jsonObject ->

            val attributes = jsonObject.keys()

            // Same ordering as extractDefaultFields: the index in SUPPORTED_FIELD_LIST, with
            // unknown names first.
            val attributeList = attributes.asSequence().toList().sortedBy {
                SUPPORTED_FIELD_LIST.indexOf(it)
            }

            for (fieldName in attributeList) {

                val fieldAttribute = jsonObject.getJSONObject(fieldName)


                var field = card.getField(fieldName)
                if (field == null) {
                    // optString turns JSON booleans into "true" or "false" and absent keys into
                    // "", so only a visible required field is checked for the required properties.
                    if (fieldAttribute.optString("required") == "true" &&
                        fieldAttribute.optString("hidden") == "false"
                    ) {
                        checkAllRequiredPropertiesExist(fieldAttribute, REQUIRED_FIELD_PROPERTY_LIST)
                    }
                    field = constructField(fieldAttribute, fieldName)
                }

                extractValidator(field, fieldAttribute)

                // Runs after extractValidator, so hidden, sensitive and clearOnError reflect this
                // card's JSON rather than the parent's.
                mergeRequiredProperties(field, fieldAttribute)

                if (fieldAttribute.has("value")) {
                    val defaultValue = fieldAttribute.getString("value")

                    field.defaultValue = defaultValue

                    if (readOnlyMode) {
                        field.setReadOnly(true)
                    }
                }
                if (fieldAttribute.has("values")) {
                    // Clearing first means the card's items replace the inherited ones instead of
                    // being added to them.
                    field.values.clear()

                    val values = fieldAttribute.getJSONObject("values")
                    val valuesIterator = values.keys()
                    while (valuesIterator.hasNext()) {
                        val key = valuesIterator.next()
                        field.values.add(
                            Item(
                                key,
                                values.getString(key)
                            )
                        )
                    }
                }
                // Fields the SDK does not support are dropped, or throw when required, before they
                // reach the card.
                if (isFieldSdkSupported(
                        field,
                        SUPPORTED_FIELD_LIST
                    )
                ) {
                    // Inheritance rules
                    card.addField(
                        field
                    )

                }
            }
        }
        return card
    }
    private fun constructCategory(categoryName: String, categoryJsonObject: JSONObject): Category {
        // AppId comes from the category object itself, before param and fields are read.
        val category = Category(categoryName, AppId.fromCategoryJsonObject(categoryJsonObject))
        if (categoryJsonObject.opt("param") != null) {
            // Each param entry is added as a card name, and a non-string entry throws
            // ClassCastException.
            val value = categoryJsonObject.get("param") as JSONArray
            for (i in 0 until value.length()) {
                category.addCard(value[i] as String)
            }
        }

        // Set default fields
        categoryJsonObject.optJSONObject("fields")?.let { fields ->
            var fieldName: String
            val fieldIterator = fields.keys()
            while (fieldIterator.hasNext()) {
                fieldName = fieldIterator.next()
                val fieldChild = fields[fieldName] as JSONObject
                val field = constructField(fieldChild, fieldName)

                // Category fields are not checked for required properties and get no validators;
                // unsupported optional ones are dropped.
                if (isFieldSdkSupported(field, SUPPORTED_DEFAULT_FIELD_LIST)) {
                    category.addField(field)
                }
            }
        }

        return category
    }

    /**
     * Absent booleans default to false and an absent value to "". The JSON key then replaces the
     * "name" property given to the constructor.
     */
    private fun constructField(fieldChild: JSONObject, fieldName: String): Field {
        val hidden: Boolean = fieldChild.optBoolean("hidden")
        val clearOnError: Boolean = fieldChild.optBoolean("clearOnError")
        val sensitive: Boolean = fieldChild.optBoolean("sensitive")
        val name: String = fieldChild.optString("name")
        val field = Field(hidden, clearOnError, sensitive, name)
        field.name = fieldName

        val value = fieldChild.optString("value")

        field.defaultValue = value

        val values = fieldChild.optJSONObject("values")
        values?.let {
            val keysIterator = values.keys()
            while (keysIterator.hasNext()) {
                val key = keysIterator.next()
                field.addValue(Item(key, values.getString(key)))
            }
        }

        // For a BOOLEAN field, checked is true only when value is "true" in any letter case, so an
        // absent value gives false.
        if (field.getType() == Field.Type.BOOLEAN) {
            field.checked = value.toBoolean()
        }
        return field
    }


    private fun constructCardToken(tokenJsonObject: JSONObject, dna: DNA): Token? {

        val cardToken = tokenJsonObject.getString("token")

        val fields = tokenJsonObject.optJSONObject("fields")

        // The values are read only so that a token missing pan or expiryDate throws JSONException
        // and is skipped by extractTokenList.
        fields.getJSONObject("pan").getString("value")
        fields.getJSONObject("expiryDate").getString("value")

        val tokenBrand = tokenJsonObject.getString("brand")

        val tokenCard = dna.cardList.firstOrNull { it.brand.brandName == tokenBrand }

        // Tokens of a brand without parsed card inherit their fields from the DEFAULT card
        val referenceCardName = if (tokenCard == null) Brand.getBrand(BrandEnum.DEFAULT).brandName else tokenBrand

        val brand = Brand(tokenBrand)

        // A token whose brand equals the DEFAULT brand yields no token.
        if (brand == Brand.getBrand(BrandEnum.DEFAULT)) return null

        val card = Card(brand)

        val referenceCard = getReferenceCard(dna, referenceCardName)

        for (f in referenceCard.fieldList) {
            card.addField(f)
        }

        // readOnlyMode is true, so every field given a value in the token becomes read-only.
        val cardsToken = parseAndMergeOthersFields(fields, card, true)

        return Token(cardToken, cardsToken)
    }

    /**
     * Returns true for supported names and false for unsupported optional fields, and throws for
     * unsupported required ones.
     */
    private fun isFieldSdkSupported(currentField: Field, fieldNameList: List<String>): Boolean {

        if (!checkFieldNameIsSupported(currentField.getName(), fieldNameList)) {

            if (!currentField.isRequired()) {
                SdkLogger.error(
                    DNAParser::class.java.toString(),
                    "Field $currentField.fieldName is not required but is not supported by the SDK"
                )
                return false
            }

            sendToErrorTrackerMessageAndThrowException("Field $currentField.fieldName is required and is not supported by the SDK")

        }

        return true
    }

    /**
     * Never returns normally: it always logs and then throws INVALID_FORMTOKEN / INVALID_JSON.
     */
    private fun sendToErrorTrackerMessageAndThrowException(errorMessage: String): Throwable {
        SdkLogger.error(
            DNAParser::class.java.toString(),
            errorMessage
        )

        throw LyraMobException(LyraMobException.ErrorType.INVALID_FORMTOKEN, LyraMobException.DetailErrorType.INVALID_JSON)
    }

    /**
     * Unsupported names are logged unless the name is "categories", which is rejected silently.
     */
    private fun checkFieldNameIsSupported(fieldName: String, supportedFields: List<String>): Boolean {
        if (fieldName !in supportedFields) {
            if (fieldName != "categories") {
                SdkLogger.error(DNAParser::class.java.toString(), "Property name '$fieldName' not recognized. Property value attempt is $supportedFields")
            } else {
                return false
            }
            return false
        }
        return true
    }

    private fun mergeRequiredProperties(
        currentField: Field,
        fieldProperties: JSONObject
    ) {

        // Only keys present in the JSON override the field, so absent ones keep inherited values;
        // org.json's getBoolean also accepts the strings "true" and "false".
        if (fieldProperties.has("clearOnError")) {
            currentField.clearOnError = fieldProperties.getBoolean("clearOnError")
        }

        if (fieldProperties.has("sensitive")) {
            currentField.sensitive = fieldProperties.getBoolean("sensitive")
        }

        if (fieldProperties.has("hidden")) {
            currentField.hidden = fieldProperties.getBoolean("hidden")
        }
    }


    private fun checkDnaVersionIsSupported(dnaVersion: Int) {
        // Equal to the minimum passes: 4 >= 4 returns here.
        if (dnaVersion >= MINIMUM_DNA_SUPPORTED_VERSION) return

        SdkLogger.error(
            DNAParser::class.java.toString(),
            "Invalid DNA version. $dnaVersion must be greater than or equal to $MINIMUM_DNA_SUPPORTED_VERSION"
        )

        throw LyraMobException(
            LyraMobException.ErrorType.INVALID_FORMTOKEN_VERSION,
            LyraMobException.DetailErrorType.INVALID_FORMTOKEN_VERSION
        )
    }


    private fun checkDefaultAndOneCardExist(cardsJsonObject: JSONObject) {
        val hasDefault = cardsJsonObject.has("DEFAULT")
        // length() counts DEFAULT too, so two keys mean DEFAULT plus one other card.
        val hasAtLeastOneCard = cardsJsonObject.length() >= 2

        if (hasDefault && hasAtLeastOneCard) return

        sendToErrorTrackerMessageAndThrowException("Cards must contain at least DEFAULT and another card definition")
    }

    /**
     * Throws at the first missing property, in the order of the list.
     */
    private fun checkAllRequiredPropertiesExist(jsonObject: JSONObject, requiredPropertiesList: List<String>) =
        requiredPropertiesList.forEach { requiredProperty ->
            if (jsonObject.has(requiredProperty).not()) sendToErrorTrackerMessageAndThrowException("Required property $requiredProperty not exists in $jsonObject")
        }

    private fun checkRequiredCategoriesPropsExist(category: JSONObject, requiredCategoryProperties: List<String>) =
        requiredCategoryProperties.forEach { requiredProperty ->
            if (category.has(requiredProperty).not()) sendToErrorTrackerMessageAndThrowException("Required property $requiredProperty not exists in $category ")
        }

    /**
     * Adds rules in a fixed order: minLength, maxLength, then required, which adds a non-empty
     * rule when true and calls setNotRequired when false. Expiry-date fields always get the
     * expiration rule, and cardHolderName always gets its own rule. Last come the listed
     * validators: LUHN and MAIL add rules, other names in VALIDATOR_LIST add nothing, and unknown
     * names throw.
     */
    private fun extractValidator(
        field: Field,
        fieldAttribute: JSONObject
    ) {
        if (fieldAttribute.has("minLength")) {
            field.addRule(
                LyraMinLengthRule(
                    fieldAttribute.getInt("minLength")
                )
            )
        }
        if (fieldAttribute.has("maxLength")) {
            field.addRule(
                LyraMaxLengthRule(
                    fieldAttribute.getInt("maxLength")
                )
            )
        }

        // A missing "required" key leaves the field's requirement as it was.
        if (fieldAttribute.has("required")) {
            if (fieldAttribute.getBoolean("required")) {
                field.addRule(
                    LyraNonEmptyRule()
                )
            } else {
                field.setNotRequired()
            }
        }

        // Adding some validators by default, independently of the DNA
        when (field.getType()) {
            Field.Type.EXPIRY_DATE -> field.addRule(LyraExpirationDateRule())
            else -> Unit
        }

        when (field.name) {
            "cardHolderName" -> field.addRule(LyraCardHolderNameRule())
            else -> Unit
        }

        if (fieldAttribute.has("validators")) {
            val validators = fieldAttribute.getJSONArray("validators")
            for (i in 0 until validators.length()) {
                val currentValidator = validators.getString(i)
                if (currentValidator == "LUHN") {
                    field.addRule(
                        LyraLuhnRule()
                    )
                }
                if (currentValidator == "MAIL") {
                    field.addRule(
                        LyraMailRule()
                    )
                }
                if (currentValidator !in VALIDATOR_LIST) {
                    sendToErrorTrackerMessageAndThrowException("Validator $currentValidator doesn't exist")
                }
            }
        }
    }

    /**
     * Uses up the iterator; throws on an empty name and leaves out DEFAULT.
     */
    private fun getCardNameList(cardNameIterator: MutableIterator<String>): MutableList<String> {
        val cardNameList = mutableListOf<String>()

        cardNameIterator.forEach {
            val cardName: String = it

            if (cardName == "") {
                sendToErrorTrackerMessageAndThrowException("Card name empty is not valid")
            }

            if (cardName != "DEFAULT") {
                cardNameList.add(cardName)
            }
        }

        return cardNameList
    }
}
