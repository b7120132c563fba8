/*
 * Produces the byte value for a tag field described by a FieldDescriptor, returned as an array of
 * exactly the descriptor's length. Each tag picks a source: fixed byte constants, the configured
 * currency as digit bytes, the current date, or SecureRandom output. Fixed or derived values are
 * right-aligned into the zero-filled result, random bytes fill it directly, and unknown tags leave
 * it all zeros.
 */
package app.tlv;

import app.card.types.CurrencyCode;
import app.card.types.NumericCurrency;

import bytes.ByteUtils;

import fields.FieldDescriptor;
import fields.FieldTag;
import fields.TagType;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import strings.PaddingUtils;

public final class FieldValueGenerator {
    /**
     * Shared by every instance and the only source of bytes for RANDOM_BYTES fields.
     */
    public static final SecureRandom random = new SecureRandom();
    /**
     * Must be set before building NUMERIC_CURRENCY fields, which read its code without a null
     * check; CURRENCY_CODE accepts null and falls back to EUR.
     */
    public NumericCurrency currency;

    public final byte[] buildFieldValue(FieldDescriptor fieldDescriptor) {
        byte[] fieldValue;
        CurrencyCode currencyCode;
        NumericCurrency selectedCurrency = this.currency;
        // The output buffer, zero-filled at the field's length and returned for every tag.
        byte[] valueSize = new byte[fieldDescriptor.length];
        if (fieldDescriptor.tag == FieldTag.FLAG_BITS) {
            // Builds four flag bytes from zero; where one bit is set twice the later call decides
            // its value, and bits never set stay zero.
            byte[] flags = new byte[4];
            flags[0] = ByteUtils.setBit(flags[0], 6, true);
            flags[0] = ByteUtils.setBit(flags[0], 5, false);
            flags[0] = ByteUtils.setBit(flags[0], 4, true);
            flags[0] = ByteUtils.setBit(flags[0], 7, true);
            flags[0] = ByteUtils.setBit(flags[0], 5, true);
            flags[0] = ByteUtils.setBit(flags[0], 2, true);
            flags[0] = ByteUtils.setBit(flags[0], 3, false);
            flags[0] = ByteUtils.setBit(flags[0], 1, true);
            flags[1] = ByteUtils.setBit(flags[1], 5, true);
            flags[2] = ByteUtils.setBit(flags[2], 7, true);
            flags[2] = ByteUtils.setBit(flags[2], 6, true);
            fieldValue = Arrays.copyOf(flags, 4);
        } else {
            FieldTag fieldTag = FieldTag.NUMERIC_CURRENCY;
            TagType fieldTag2 = fieldDescriptor.tag;
            if (fieldTag2 == fieldTag) {
                // Writes the numeric code as decimal digits, left-padded with zeros to two digits
                // per byte and read as hex so each digit fills one nibble; a code of 123 in a
                // 2-byte field becomes "0123" and then bytes 0x01 0x23.
                fieldValue = ByteUtils.hexToBytes(PaddingUtils.padStart(2 * fieldDescriptor.length, String.valueOf(selectedCurrency.code), "0"));
            } else if (fieldTag2 == FieldTag.CURRENCY_CODE) {
                CurrencyCode fallbackCode = CurrencyCode.EUR;
                if (selectedCurrency != null) {
                    // The switch depends on NumericCurrency declaration order, so reordering that
                    // enum changes which constants hit these direct cases.
                    switch (selectedCurrency.ordinal()) {
                        case 29:
                            currencyCode = CurrencyCode.BOB;
                            break;
                        case 43:
                            currencyCode = CurrencyCode.CHF;
                            break;
                        case 46:
                            currencyCode = CurrencyCode.CLP;
                            break;
                        case 157:
                            currencyCode = CurrencyCode.MXN;
                            break;
                        case 233:
                            currencyCode = CurrencyCode.USD;
                            break;
                        case 234:
                            currencyCode = CurrencyCode.UYU;
                            break;
                        default:
                            // Otherwise the code is found by searching each CurrencyCode's
                            // numericCurrencies; exactly one owner is needed, and none or several
                            // leave the result null so EUR is used.
                            CurrencyCode match = null;
                            search:
                            for (CurrencyCode candidate : CurrencyCode.values()) {
                                for (NumericCurrency numericCurrency : candidate.numericCurrencies) {
                                    if (numericCurrency == selectedCurrency) {
                                        if (match != null) {
                                            // More than one currency matches: use the fallback.
                                            match = null;
                                            break search;
                                        }
                                        match = candidate;
                                    }
                                }
                            }
                            currencyCode = match;
                            break;
                    }
                } else {
                    currencyCode = null;
                }
                if (currencyCode != null) {
                    fallbackCode = currencyCode;
                }
                fieldValue = ByteUtils.hexToBytes(PaddingUtils.padStart(2 * fieldDescriptor.length, String.valueOf(fallbackCode.numericCode), "0"));
            } else if (fieldTag2 == FieldTag.CURRENT_DATE) {
                // The six yyMMdd digits, in the device's default time zone, are read as hex so
                // each byte holds two decimal digits, giving three bytes.
                fieldValue = ByteUtils.hexToBytes(new SimpleDateFormat("yyMMdd").format(new Date()));
            } else if (fieldTag2 == FieldTag.ZERO_BYTE || fieldTag2 == FieldTag.CLEARED_BYTE) {
                fieldValue = new byte[1];
                fieldValue[0] = 0;
            } else if (fieldTag2 == FieldTag.ONE_HEX) {
                fieldValue = ByteUtils.hexToBytes("01");
            } else if (fieldTag2 == FieldTag.FIXED_22) {
                fieldValue = new byte[]{34};
            } else if (fieldTag2 == FieldTag.FIXED_E0A000) {
                fieldValue = new byte[]{-32, -96, 0};
            } else if (fieldTag2 == FieldTag.FIXED_8E00B05005) {
                fieldValue = new byte[]{-114, 0, -80, 80, 5};
            } else if (fieldTag2 == FieldTag.FIXED_7A45123EE59C7F40) {
                fieldValue = ByteUtils.hexToBytes("7A45123EE59C7F40");
            } else if (fieldTag2 == FieldTag.RANDOM_BYTES) {
                // Fills the whole output in place; leaving fieldValue null skips the copy below so
                // the random bytes are not overwritten.
                random.nextBytes(valueSize);
                fieldValue = null;
            } else if (fieldTag2 == FieldTag.ONE_BYTE) {
                fieldValue = new byte[]{1};
            } else if (fieldTag2 == FieldTag.FIXED_C08000) {
                fieldValue = new byte[]{-64, Byte.MIN_VALUE, 0};
            } else {
                fieldValue = null;
            }
        }
        if (fieldValue != null) {
            // Right-aligns the value: a 1-byte value in a 3-byte field lands at index 2 after two
            // zero bytes, while a 5-byte value in a 3-byte field starts at index 0 and keeps only
            // its first three bytes.
            System.arraycopy(fieldValue, 0, valueSize, Math.max(valueSize.length - fieldValue.length, 0), Math.min(fieldValue.length, valueSize.length));
        }
        return valueSize;
    }
}
