/*
 * Fills in related price, amount and tax fields on beans that implement ITaxCalculate, reading and
 * writing them by name through public BigDecimal getters and setters found by reflection.
 * calculate validates each bean's arrays of field names, then for each index picks a calculation
 * type and passes the bean and index to one of three private calculators. Each calculator derives
 * the missing values from the non-tax value or, if that is null, from the tax-inclusive one, and
 * writes them back through setValue. Rates are percentages divided by 100 before use.
 */
package com.lorlalio.business.pub.tax;

import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type parameter has no bound; whether an element can be processed is decided at run time by
 * the ITaxCalculate check.
 */
public class TaxCalculateUtil<T> {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Changes elements in place in iteration order; a null or empty collection leaves nothing to
     * do.
     */
    public void calculate(Collection<T> list){
        if(CollectionUtils.isNotEmpty(list)){
            for(T t : list){
                //判断类型
                if(!(t instanceof ITaxCalculate)){
                    logger.info(t.getClass().toString()+"没有实现ITaxCalculate接口");
                    // Returning here ends the whole run: elements after a non-implementing one are
                    // skipped, while earlier ones stay changed.
                    return;
                }
                ITaxCalculate iTaxCalculate = (ITaxCalculate)t;
                String[] calculateTypeArray = iTaxCalculate.getCalculateType();
                String[] priceArray = iTaxCalculate.getPriceArray();
                String[] taxPriceArray = iTaxCalculate.getTaxPriceArray();
                String[] numArray = iTaxCalculate.getNumArray();
                String[] moneyArray = iTaxCalculate.getMoneyArray();
                String[] taxMoneyArray = iTaxCalculate.getTaxMoneyArray();
                String[] taxRateArray = iTaxCalculate.getTaxRateArray();
                String[] taxArray = iTaxCalculate.getTaxArray();
                //校验数组都必须有值
                if(null == priceArray || priceArray.length <= 0 || null == taxPriceArray || taxPriceArray.length <= 0||
                null == numArray || numArray.length <= 0|| null == moneyArray || moneyArray.length <= 0 ||
                null == taxMoneyArray || taxMoneyArray.length <= 0||null == taxRateArray || taxRateArray.length <= 0||
                null == taxArray || taxArray.length <= 0){
                    // The calculation-type array is not part of this check, so it may be null or
                    // shorter than the others.
                    throw new BusinessException("类【"+t.getClass() +"】的所有字段数组都必须有值");
                }
                //校验数组长度一致
                int length = priceArray.length;
                // Every name array must match priceArray in length, even ones the chosen
                // calculation type never reads, because each index i names one set of related
                // fields across all arrays.
                if(!(taxPriceArray.length == length && numArray.length == length && moneyArray.length == length
                        && taxMoneyArray.length == length && taxRateArray.length == length && taxArray.length == length)){
                    throw new BusinessException("类【"+t.getClass() +"】的所有字段数组长度必须一致");
                }
                for(int i=0;i<priceArray.length;i++){
                    //未配置计算类型时使用默认类型
                    String calculateType = null != calculateTypeArray && calculateTypeArray.length >= i+1 ? calculateTypeArray[i] : iTaxCalculate.getDefaultType();
                    // The type comes from calculateTypeArray only when it has an entry at i,
                    // otherwise from getDefaultType; a null type makes this string switch throw
                    // NullPointerException. Example: with types {"ALL"} and three price names,
                    // index 0 uses ALL and indexes 1 and 2 use the default.
                    switch (calculateType){
                        //无论正计算还是反计算所有字段都计算修改
                        case "ALL" :
                            allCalculate(iTaxCalculate,t,i);
                            break;
                        //只计算金额和税额
                        case "ONLYMONEY" :
                            onlyMoneyCalculate(iTaxCalculate,t,i);
                            break;
                        //只计算含税单价和不含税单价
                        case "ONLYPRICE" :
                            onlyPriceCalculate(iTaxCalculate,t,i);
                            break;
                        // Any other type string leaves the fields at this index unchanged without
                        // an error.
                        default :
                            break;
                    }
                }
            }
        }
    }


    /**
     * 全部计算
     *
     */
    private void allCalculate(ITaxCalculate iTaxCalculate,T t, int i){
        String[] priceArray = iTaxCalculate.getPriceArray();
        String[] taxPriceArray = iTaxCalculate.getTaxPriceArray();
        String[] numArray = iTaxCalculate.getNumArray();
        String[] moneyArray = iTaxCalculate.getMoneyArray();
        String[] taxMoneyArray = iTaxCalculate.getTaxMoneyArray();
        String[] taxRateArray = iTaxCalculate.getTaxRateArray();
        String[] taxArray = iTaxCalculate.getTaxArray();
        //校验字段名都已设置
        if(StringUtils.isBlank(priceArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【priceArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxPriceArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxPriceArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(numArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【numArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(moneyArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【moneyArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxMoneyArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxMoneyArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxRateArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxRateArray】的第"+(i+1)+"个值为空！");
        }
        // The tax field name is not checked above because it is written only when named. The
        // non-tax price wins: when both price and taxPrice hold values, taxPrice is recomputed
        // from price; when both are null, nothing is written.
        BigDecimal price = getValue(t,priceArray[i]);
        BigDecimal taxPrice = getValue(t,taxPriceArray[i]);
        BigDecimal num = getValue(t,numArray[i]);
        BigDecimal taxRate = getValue(t,taxRateArray[i]);
        //不含税单价和数量为正计算
        if(null != price){
            //含税单价=不含税单价*(1+税率)
            taxPrice = ComputeUtil.safeMultiply(price, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            //含税单价
            setValue(t,taxPriceArray[i],taxPrice);
            //不含税金额=不含税单价*数量
            BigDecimal money = ComputeUtil.safeMultiply(price, num);
            //不含税金额
            setValue(t,moneyArray[i],money);
            //含税金额=含税单价*数量
            BigDecimal taxMoney = ComputeUtil.safeMultiply(taxPrice, num);
            // Forward example: price 100, rate 13, num 2 gives taxPrice 100 * 1.13 = 113, money
            // 200, taxMoney 226 and tax 200 * 0.13 = 26.
            setValue(t,taxMoneyArray[i],taxMoney);
            //税额=不含税金额*税率
            BigDecimal tax =  ComputeUtil.safeMultiply(money, ComputeUtil.safeDiv(taxRate,new BigDecimal(100)));
            //税额
            if(StringUtils.isNotBlank(taxArray[i])){
                setValue(t,taxArray[i],tax);
            }
        }//含税单价和数量为反计算
        else if(null != taxPrice){
            //不含税单价=含税单价/(1+税率)
            price = ComputeUtil.safeDiv(taxPrice, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            // Reverse example: taxPrice 113 at rate 13 gives price 113 / 1.13 = 100, after which
            // money, taxMoney and tax follow as in the forward case.
            setValue(t,priceArray[i],price);
            //不含税金额=不含税单价*数量
            BigDecimal money = ComputeUtil.safeMultiply(price, num);
            setValue(t,moneyArray[i],money);
            //含税金额=含税单价*数量
            BigDecimal taxMoney = ComputeUtil.safeMultiply(taxPrice, num);
            setValue(t,taxMoneyArray[i],taxMoney);
            // Tax comes from the computed non-tax amount times the rate, not from the difference
            // of the two amounts.
            BigDecimal tax =  ComputeUtil.safeMultiply(money, ComputeUtil.safeDiv(taxRate,new BigDecimal(100)));
            //税额
            if(StringUtils.isNotBlank(taxArray[i])){
                setValue(t,taxArray[i],tax);
            }
        }
    }

    /**
     * 只计算金额和税额
     *
     */
    private void onlyMoneyCalculate(ITaxCalculate iTaxCalculate,T t, int i){
        // Only the amount, tax-inclusive amount and rate names are required here; price and num
        // are not read, though calculate still demands their arrays be non-empty and of equal
        // length.
        String[] moneyArray = iTaxCalculate.getMoneyArray();
        String[] taxMoneyArray = iTaxCalculate.getTaxMoneyArray();
        String[] taxRateArray = iTaxCalculate.getTaxRateArray();
        String[] taxArray = iTaxCalculate.getTaxArray();
        //校验字段名都已设置
        if(StringUtils.isBlank(moneyArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【moneyArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxMoneyArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxMoneyArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxRateArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxRateArray】的第"+(i+1)+"个值为空！");
        }
        BigDecimal money = getValue(t,moneyArray[i]);
        BigDecimal taxMoney = getValue(t,taxMoneyArray[i]);
        // As in allCalculate, a non-null money wins over taxMoney, and if both are null nothing is
        // written. Example: money 200 at rate 13 gives taxMoney 226 and tax 26.
        BigDecimal taxRate = getValue(t,taxRateArray[i]);
        //不含税金额为正计算
        if(null != money){
            //含税金额=不含税金额*(1+税率)
            taxMoney = ComputeUtil.safeMultiply(money, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            //含税金额
            setValue(t,taxMoneyArray[i],taxMoney);
            //税额=不含税金额*税率
            BigDecimal tax =  ComputeUtil.safeMultiply(money, ComputeUtil.safeDiv(taxRate,new BigDecimal(100)));
            //税额
            if(StringUtils.isNotBlank(taxArray[i])){
                setValue(t,taxArray[i],tax);
            }
        }//含税金额为反计算
        else if(null != taxMoney){
            //不含税金额=含税金额/(1+税率)
            money = ComputeUtil.safeDiv(taxMoney, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            // Reverse example: taxMoney 226 at rate 13 gives money 226 / 1.13 = 200 and tax 26.
            setValue(t,moneyArray[i],money);
            BigDecimal tax =  ComputeUtil.safeMultiply(money, ComputeUtil.safeDiv(taxRate,new BigDecimal(100)));
            //税额
            if(StringUtils.isNotBlank(taxArray[i])){
                setValue(t,taxArray[i],tax);
            }
        }
    }

    /**
     * 只计算含税单价和不含税单价
     *
     */
    private void onlyPriceCalculate(ITaxCalculate iTaxCalculate,T t, int i){
        // Adjusts only the two unit prices; quantity, amounts and tax are left as they are.
        String[] priceArray = iTaxCalculate.getPriceArray();
        String[] taxPriceArray = iTaxCalculate.getTaxPriceArray();
        String[] taxRateArray = iTaxCalculate.getTaxRateArray();
        //校验字段名都已设置
        if(StringUtils.isBlank(priceArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【priceArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxPriceArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxPriceArray】的第"+(i+1)+"个值为空！");
        }
        if(StringUtils.isBlank(taxRateArray[i])){
            throw new BusinessException("类【"+t.getClass() +"】的【taxRateArray】的第"+(i+1)+"个值为空！");
        }
        BigDecimal price = getValue(t,priceArray[i]);
        BigDecimal taxPrice = getValue(t,taxPriceArray[i]);
        // Example: price 50 at rate 6 gives taxPrice 53; with price null and taxPrice 53, price
        // becomes 53 / 1.06 = 50.
        BigDecimal taxRate = getValue(t,taxRateArray[i]);
        //不含税单价为正计算
        if(null != price){
            //含税单价=不含税单价*(1+税率)
            taxPrice = ComputeUtil.safeMultiply(price, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            //含税单价
            setValue(t,taxPriceArray[i],taxPrice);
        }//含税单价为反计算
        else if(null != taxPrice){
            //不含税单价=含税单价/(1+税率)
            price = ComputeUtil.safeDiv(taxPrice, ComputeUtil.safeAdd(BigDecimal.ONE,ComputeUtil.safeDiv(taxRate,new BigDecimal(100))));
            //不含税单价
            setValue(t,priceArray[i],price);
        }
    }

    /**
     * 调用对象的get方法，获取属性值
     */
    private BigDecimal getValue(T t,String code) {
        Class<?> mainClass = t.getClass();
        Method getMethod;
        try {
            //get方法名称
            String getMethodName = "get" + code.substring(0, 1).toUpperCase() + code.substring(1);
            // Class.getMethod finds only public methods, inherited ones included, and the null
            // parameter types select a no-argument getter.
            getMethod = mainClass.getMethod(getMethodName, (Class<?>[]) null);
            try {
                // The cast means a getter of another type fails with ClassCastException, which
                // none of these catch blocks turns into a BusinessException.
                return (BigDecimal) getMethod.invoke(t, (Object[]) null);
            } catch (IllegalAccessException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】的get方法需要设置成public属性！");
            } catch (InvocationTargetException e) {
                // The getter itself threw; only this message is raised and the original exception
                // is not attached.
                throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】的get方法调用失败！");
            }
        } catch (NoSuchMethodException e) {
            throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】未设置get方法！");
        }
    }

    /**
     * 调用对象的set方法，设置属性值
     *
     */
    private void setValue(T t,String code,BigDecimal value) {
        Class<?> mainClass = t.getClass();
        Method setMethod;
        try {
            //set方法名称
            String setMethodName = "set" + code.substring(0, 1).toUpperCase() + code.substring(1);
            // The setter must take exactly one BigDecimal parameter; a setter for another type,
            // such as a primitive or Double, is reported as missing.
            setMethod = mainClass.getMethod(setMethodName, BigDecimal.class);
            try {
                setMethod.invoke(t, value);
            } catch (IllegalAccessException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】的set方法需要设置成public属性！");
            } catch (InvocationTargetException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】的set方法调用失败！");
            }
        } catch (NoSuchMethodException e) {
            throw new BusinessException("类【" + mainClass + "】的字段【"+code+"】未设置set方法！");
        }
    }
}
