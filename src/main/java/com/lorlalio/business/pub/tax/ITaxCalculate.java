/*
 * Implemented by beans that TaxCalculateUtil fills in. Each getter returns parallel arrays of
 * property names, and index i across them names the price, quantity, amount, rate and tax
 * properties of one calculation.
 */
package com.lorlalio.business.pub.tax;

public interface ITaxCalculate {

    /**
     * 正计算：不含税单价*数量=不含税金额,含税单价*数量=含税金额,不含税金额*税率=税额,未税单价*（1+税率）=含税单价
     *
     * 反计算：含税单价/(1+税率)=不含税单价;含税金额/(1+税率)=不含税金额
     *
     * 【ALL】类型：无论正计算还是反计算所有字段都计算修改
     * 【ONLYMONEY】类型：只计算金额和税额
     * 【ONLYPRICE】类型：只计算含税单价和不含税单价
     *
     * 数组长度必须一致，没有的传空字符串,priceArray、taxPriceArray、numArray、moneyArray、taxMoneyArray、taxRateArray、taxArray必须设值
     */
    String ALL = "ALL";
    String[] getPriceArray();
    String[] getTaxPriceArray();
    String[] getNumArray();
    String[] getMoneyArray();
    String[] getTaxMoneyArray();
    String[] getTaxRateArray();
    String[] getTaxArray();
    //数组长度和其他对应的数组长度一致，ALL:所有字段都计算，ONLYMONEY:只计算金额和税额，ONLYPRICE:只计算含税单价和不含税单价
    default String[] getCalculateType(){
        // Null means every index uses getDefaultType().
        return null;
    }
    //如果上面getCalculateType没有设值，则该设置的类型全部生效
    default String getDefaultType(){
        return ALL;
    }
}
