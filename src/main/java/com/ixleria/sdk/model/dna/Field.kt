/*
 * Describes one payment form field: its display flags, its name, optional list items with a
 * default key, and validation rules. At most one rule of each concrete class is kept. Being
 * required is not a flag but the presence of a LyraNonEmptyRule, so addRule, setNotRequired,
 * isRequired and updateField all act through ruleList. equals and hashCode use only hidden,
 * clearOnError, sensitive and name. copyField rebuilds the body state that data-class copy()
 * drops.
 */
package com.ixleria.sdk.model.dna

import com.ixleria.sdk.engine.paymentForm.rule.LyraNonEmptyRule
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

data class Field(
    internal var hidden: Boolean,
    internal var clearOnError: Boolean,
    internal var sensitive: Boolean,
    internal var name: String?
) {
    /**
     * Body properties like this are not part of copy(), so copyField sets them by hand.
     */
    private var readOnly: Boolean = false
    private var ruleList: MutableList<BaseRule> = mutableListOf()
    @Transient internal var values: MutableList<Item> = mutableListOf()
    @Transient internal var checked: Boolean? = null
    @Transient internal var defaultValue: String? = null

    /**
     * Replaces a rule of exactly the same runtime class; subclasses count as different. The break
     * after remove stops iteration, since continuing over a modified list would throw
     * ConcurrentModificationException.
     */
    fun addRule(ruleToAdd: BaseRule) {
        for (rule in ruleList) {
            if(rule::class.java == ruleToAdd::class.java) {
                ruleList.remove(rule)
                break
            }
        }
        ruleList.add(ruleToAdd)
    }

    fun addValue(item: Item) {
        values.add(item)
    }

    /**
     * Returns the backing list itself, so later addValue calls show up through it.
     */
    fun getValues(): List<Item> {
        return values
    }

    /**
     * Compares each item key with defaultValue. A null defaultValue or no matching key gives null,
     * and with duplicate keys the first item wins.
     */
    fun getDefaultItem() : Item? {
        values.forEach { item ->
            if(item.key == defaultValue) {
                return item
            }
        }
        return null
    }

    fun setDefaultValue(value: String) {
        this.defaultValue = value
    }

    fun isHidden() = hidden

    fun setHidden(isHidden: Boolean) { hidden = isHidden }

    fun isChecked(): Boolean? {
        return checked
    }

    fun setChecked(checked: Boolean) { this.checked = checked }

    fun isClearOnError() = clearOnError

    fun setName(name: String) {
        this.name = name
    }

    fun setClearOnError(isClearOnError: Boolean) { clearOnError = isClearOnError }

    fun setSensitive(isSensitive: Boolean) { sensitive = isSensitive }

    fun isSensitive() = sensitive

    fun isRequired(): Boolean {
        // filterIsInstance also counts subclasses of LyraNonEmptyRule, while setNotRequired
        // removes only a rule of exactly that class.
        return ruleList.filterIsInstance<LyraNonEmptyRule>().isNotEmpty()
    }

    internal fun getReadOnly(): Boolean {
        return readOnly
    }

    fun setNotRequired() {
        // Because addRule keeps one rule per class, removing the first exact match removes the
        // only one.
        for (rule in ruleList) {
            if(rule::class.java == LyraNonEmptyRule::class.java) {
                ruleList.remove(rule)
                break
            }
        }
    }

    /**
     * readOnly, rules, values, checked and defaultValue are ignored, so fields that differ only in
     * those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Field) return false

        if (hidden != other.hidden) return false
        if (clearOnError != other.clearOnError) return false
        if (sensitive != other.sensitive) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hidden?.hashCode() ?: 0
        result = 31 * result + (clearOnError?.hashCode() ?: 0)
        result = 31 * result + (sensitive?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Field(hidden=$hidden, clearOnError=$clearOnError, sensitive=$sensitive, name=$name)"
    }


    fun getRules() = ruleList

    fun getDefaultValue() = defaultValue

    /**
     * Throws NullPointerException when name is null.
     */
    fun getName(): String = name!!

    internal fun setReadOnly(isReadOnly: Boolean) { readOnly = isReadOnly }

    /** Replaces the current list of [BaseRule] with the given list */
    fun updateRules(newRules: MutableList<BaseRule>) {
        // Stores the caller's list itself, so the caller's later edits reach this field and
        // addRule's one-per-class rule is not enforced.
        ruleList = newRules
    }

    /**
     * Rules and items are copied one by one, so editing the copy leaves this field unchanged.
     */
    fun copyField() : Field {
        val fieldCopy = this.copy()
        fieldCopy.readOnly = this.readOnly
        fieldCopy.checked = this.isChecked()
        fieldCopy.defaultValue = this.getDefaultValue()
        // The copy's values starts empty, and each item is added as a fresh copyItem.
        this.values.forEach {
            fieldCopy.values.add(it.copyItem())
        }
        val rulesListCp = mutableListOf<BaseRule>()
        this.ruleList.forEach {
            // Each rule is duplicated through its own copyRule, so the copy gets a new list.
            rulesListCp.add(it.copyRule())
        }
        fieldCopy.ruleList = rulesListCp
        return fieldCopy
    }

    /**
     * The flags are only ever switched on. For example, if this field has hidden=true and the
     * reference has hidden=false, this field stays hidden. Being required is synced both ways: a
     * LyraNonEmptyRule is added when only the reference has one, and removed when the reference
     * has none.
     */
    fun updateField(referenceField: Field) {
        if (referenceField.clearOnError) {
            this.setClearOnError(referenceField.clearOnError)
        }
        if (referenceField.sensitive) {
            this.setSensitive(referenceField.sensitive)
        }
        if (referenceField.hidden) {
            this.setHidden(referenceField.hidden)
        }
        if(referenceField.isRequired() && !this.isRequired()) {
            this.addRule(LyraNonEmptyRule())
        } else if (!referenceField.isRequired()) {
            this.setNotRequired()
        }
    }

    fun getType(): Type {
        // Names not listed here, and a null name, fall to TEXT.
        return when (this.name) {
            "pan" -> Type.PAN
            "expiryDate" -> Type.EXPIRY_DATE
            "securityCode" -> Type.CVV
            "installmentNumber" -> Type.INSTALLMENTS
            "firstInstallmentDelay" -> Type.FIRST_INSTALLMENTS_DELAY
            "doRegister" -> Type.BOOLEAN
            "cardHolderName", "cardHolderMail", "identityDocumentNumber" -> Type.TEXT
            "identityDocumentType" -> Type.LIST
            else -> Type.TEXT
        }
    }

    enum class Type {
        EXPIRY_DATE,
        PAN,
        CVV,
        INSTALLMENTS,
        FIRST_INSTALLMENTS_DELAY,
        TEXT,
        LIST,
        BOOLEAN
    }


}
