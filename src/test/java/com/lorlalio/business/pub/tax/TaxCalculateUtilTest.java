/*
 * Line hands TaxCalculateUtil one row of figures: each get...Array names the property holding a
 * figure, and getCalculateType picks the mode. calculate() runs the util on a one-element list and
 * returns the same line, which the util has changed through its setters. assertAmounts then checks
 * the five computed figures. Quantity and rate are fixed, so every expected value follows from one
 * set of numbers.
 */
package com.lorlalio.business.pub.tax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorlalio.framework.core.exception.BusinessException;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Prices, amounts and tax of a line, computed forward from the untaxed or backward from the taxed
 * figures; the rate is in percent.
 */
class TaxCalculateUtilTest {

    /**
     * taxArray and numArray are plain fields so a test can break them; every other name array is
     * built fresh on each call.
     */
    static class Line implements ITaxCalculate {
        String type;
        String[] taxArray = {"tax"};
        String[] numArray = {"num"};
        /**
         * num and taxRate have no setters, so they act only as inputs, while tax has only a setter
         * and is purely output.
         */
        BigDecimal price, taxPrice, num, money, taxMoney, taxRate, tax;

        Line(String type, String price, String taxPrice, String money, String taxMoney) {
            this.type = type;
            this.price = price == null ? null : new BigDecimal(price);
            this.taxPrice = taxPrice == null ? null : new BigDecimal(taxPrice);
            this.money = money == null ? null : new BigDecimal(money);
            this.taxMoney = taxMoney == null ? null : new BigDecimal(taxMoney);
            // With num 2 and rate 13 percent, price 100 gives taxPrice 113, money 200, taxMoney
            // 226 and tax 26.
            this.num = new BigDecimal(2);
            this.taxRate = new BigDecimal(13);
        }

        public String[] getPriceArray() { return new String[] {"price"}; }
        public String[] getTaxPriceArray() { return new String[] {"taxPrice"}; }
        public String[] getNumArray() { return numArray; }
        public String[] getMoneyArray() { return new String[] {"money"}; }
        public String[] getTaxMoneyArray() { return new String[] {"taxMoney"}; }
        public String[] getTaxRateArray() { return new String[] {"taxRate"}; }
        public String[] getTaxArray() { return taxArray; }
        public String[] getCalculateType() { return new String[] {type}; }
        public BigDecimal getPrice() { return price; }
        public void setPrice(BigDecimal price) { this.price = price; }
        public BigDecimal getTaxPrice() { return taxPrice; }
        public void setTaxPrice(BigDecimal taxPrice) { this.taxPrice = taxPrice; }
        public BigDecimal getNum() { return num; }
        public BigDecimal getMoney() { return money; }
        public void setMoney(BigDecimal money) { this.money = money; }
        public BigDecimal getTaxMoney() { return taxMoney; }
        public void setTaxMoney(BigDecimal taxMoney) { this.taxMoney = taxMoney; }
        public BigDecimal getTaxRate() { return taxRate; }
        public void setTax(BigDecimal tax) { this.tax = tax; }
    }

    private static Line calculate(Line line) {
        new TaxCalculateUtil<Line>().calculate(Collections.singletonList(line));
        return line;
    }

    private static void assertAmounts(Line line, String price, String taxPrice, String money, String taxMoney, String tax) {
        String[] expected = {price, taxPrice, money, taxMoney, tax};
        BigDecimal[] actual = {line.price, line.taxPrice, line.money, line.taxMoney, line.tax};
        for (int i = 0; i < expected.length; i++) {
            // A null expectation means the mode must leave that figure unset.
            if (expected[i] == null) {
                assertNull(actual[i]);
            } else {
                // compareTo ignores scale, so a computed 113.00 matches the expected 113.
                assertEquals(0, new BigDecimal(expected[i]).compareTo(actual[i]), "figure " + i + " was " + actual[i]);
            }
        }
    }

    @Test
    void allFiguresFollowFromTheUntaxedOrElseTheTaxedPrice() {
        // Forward: 100 × 1.13 = 113; times num 2 gives 200 and 226, and tax is 226 − 200 = 26.
        assertAmounts(calculate(new Line(ITaxCalculate.ALL, "100", null, null, null)), "100", "113", "200", "226", "26");
        // Backward: 113 / 1.13 = 100, and the rest follows as above.
        assertAmounts(calculate(new Line(ITaxCalculate.ALL, null, "113", null, null)), "100", "113", "200", "226", "26");
    }

    @Test
    void onlyMoneyAndOnlyPriceLeaveTheOtherFiguresAlone() {
        // ONLYMONEY works on amounts alone: 200 gives 226 and tax 26, while both prices stay null.
        assertAmounts(calculate(new Line("ONLYMONEY", null, null, "200", null)), null, null, "200", "226", "26");
        // The same mode run backward: 226 / 1.13 = 200.
        assertAmounts(calculate(new Line("ONLYMONEY", null, null, null, "226")), null, null, "200", "226", "26");
        // ONLYPRICE derives only the untaxed price, 113 / 1.13 = 100, and leaves money, taxMoney
        // and tax null.
        assertAmounts(calculate(new Line("ONLYPRICE", null, "113", null, null)), "100", "113", null, null, null);
    }

    @Test
    void refusesUnequalOrUnnamedFields() {
        Line unequal = new Line(ITaxCalculate.ALL, "100", null, null, null);
        // Two tax names against one name in every other array must raise BusinessException, so the
        // name arrays have to match in length.
        unequal.taxArray = new String[] {"tax", "tax"};
        assertThrows(BusinessException.class, () -> calculate(unequal));
        Line unnamed = new Line(ITaxCalculate.ALL, "100", null, null, null);
        // An empty property name is refused as well.
        unnamed.numArray = new String[] {""};
        assertThrows(BusinessException.class, () -> calculate(unnamed));
    }
}
