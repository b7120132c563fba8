package com.ixleria.sdk.model.dna

import com.ixleria.sdk.model.Brand

/**
 * The Card dna object represents a card to enter information for.
 */
class Card(var brand: Brand) {
    internal var fieldList: MutableList<Field> = mutableListOf()

    /**
     * This method adds a field (copied from the referenceField) to the card if this field was not already present.
     * @param fieldReference Field that will be copied and set to the card.
     */
    internal fun addField(fieldReference: Field) {
        // Field names stay unique on a card; a second field with an existing name is ignored and
        // the first one is kept.
        val filteredList =
            fieldList.filter { itField -> itField.name == fieldReference.name }
        if (filteredList.isEmpty()) {
            // A new Field instance is stored so the reference field is never held by the card.
            val newField = Field(
                fieldReference.isHidden(),
                fieldReference.isClearOnError(),
                fieldReference.isSensitive(),
                fieldReference.name
            )
            fieldReference.getRules().forEach { rule -> newField.addRule(rule) }
            fieldReference.defaultValue?.let { newField.defaultValue = it }
            fieldReference.getValues().forEach { newField.addValue(it) }
            // readOnly is only ever switched on here, never cleared.
            if (fieldReference.getReadOnly()) {
                newField.setReadOnly(true)
            }
            // A null isChecked counts as unchecked.
            newField.setChecked(fieldReference.isChecked() == true)
            fieldList.add(newField)
        }
    }

    /**
     * This method returns a deep copy of a card.
     * @return a deep copy.
     */
    internal fun copyCard(): Card {
        // The brand object is shared with the copy; only the fields are copied.
        val newCard = Card(brand)
        val newFieldList = mutableListOf<Field>()
        fieldList.forEach { field -> newFieldList.add(field.copyField()) }
        newCard.fieldList = newFieldList
        return newCard
    }

    /**
     * This method returns the field matching the given [fieldName].
     * @param fieldName the field name from where the value will be fetched.
     * @return the Field holding the name matching [fieldName].
     */
    internal fun getField(fieldName: String) =
        fieldList.find { field -> field.name == fieldName }

    /**
     * This method updates the first field whose name is equal to [referenceField]'s name.
     * @param referenceField the field that will be used for the update.
     */
    internal fun updateField(referenceField: Field) {
        // Only the first field with a matching name is updated; nothing happens when none matches.
        fieldList.find { field -> field.name == referenceField.name }?.updateField(referenceField)
    }
}
