/*
 * Carries one bill's data through voucher generation. The factory methods turn a caller's bill
 * object into a map and fix the org id, voucher type and source system. Later steps fill in the
 * settings, the generated business vouchers, the finance voucher and a message through the
 * setters. The newInstanceByOrgId variants read the org id out of the bill data itself and then
 * delegate to newInstance, which calls the public constructor. Getters hand out the stored
 * references, so callers can change the lists and maps in place.
 */
package com.lorlalio.business.voucher.vo;

import com.lorlalio.business.accplat.config.vo.BillAccbookSetVO;
import com.lorlalio.business.accplat.config.vo.BillVoucherSetVO;
import com.lorlalio.business.accplat.consts.SystemCodeEnum;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Equality, hashing and text form below look only at the fields declared in this class. State held
 * through BaseVoucher, such as the bill type code passed to setBillTypeCode, takes no part in
 * them.
 */
public class VoucherParams extends BaseVoucher {
    

    //业务系统传递的数据
    //单据编码
    private String billCode;
    //组织id
    private Long orgId;
    //单据id
    private Long billId;
    //单据数据
    private Map<String,Object> billData;
    //业务系统对应编码
    private String srcSystemCode;
    //业务系统对应名称
    private String srcSystemName;
    //业务凭证对象
    private List<OriginVoucherVO> originVoucherVOList = new LinkedList<>();
    //财务凭证对象
    private Map<String,Object> financeVoucher;

    //是否生成业务凭证
    private Boolean isGenerateOriginVoucherFlag;
    //是否生成财务凭证
    private Boolean isGenerateFinanceVoucherFlag;
    //单据-凭证配置
    private BillVoucherSetVO billVoucherSetVO;
    //单据-账簿配置
    private List<BillAccbookSetVO> billAccbookSetVOList;
    //单据类型
    private BillTypeVO billTypeVO;
    //凭证类型
    private String businessType;
    //消息
    private String msgInfo;

    /**
     * Same as the five-argument form with businessType left null. The map produced by
     * DataConvertUtil.objToMap, not the original billData object, is what gets stored.
     */
    public static VoucherParams newInstance(String billTypeCode, Long orgId, Object billData, SystemCodeEnum systemCodeEnum){
        return new VoucherParams(billTypeCode, orgId, DataConvertUtil.objToMap(billData), null, systemCodeEnum);
    }
    /**
     * Converts billData to a map and passes every value straight to the constructor, so
     * systemCodeEnum must not be null or the constructor fails on getCode().
     */
    public static VoucherParams newInstance(String billTypeCode, Long orgId, Object billData, String businessType, SystemCodeEnum systemCodeEnum){
        return new VoucherParams(billTypeCode, orgId, DataConvertUtil.objToMap(billData), businessType, systemCodeEnum);
    }
    /**
     * For bill data that carries an "orgId" entry: the org id is read from the converted map
     * rather than passed in.
     */
    public static VoucherParams newInstanceByOrgId(String billTypeCode, Object billData, String businessType, SystemCodeEnum systemCodeEnum){
        Map<String,Object> billMap = DataConvertUtil.objToMap(billData);
        Object orgIdObj = billMap.get("orgId");
        // A missing key and a key mapped to null both land here and raise BusinessException before
        // any VoucherParams is built.
        if(orgIdObj==null){
            throw new BusinessException("newInstanceByOrgId：没有orgId字段值");
        }
        // Parses the value's text, so a Long, an Integer or a numeric string all work: 1001 or
        // "1001" give 1001L. A value such as "A1" or a Double 1001.0 (text "1001.0") throws
        // NumberFormatException instead of BusinessException.
        Long orgId =Long.valueOf(orgIdObj.toString());
        // The already converted map is passed on as billData, so newInstance runs it through
        // objToMap a second time.
        return newInstance(billTypeCode, orgId, billMap, businessType, systemCodeEnum);
    }
    /**
     * Same lookup as the overload above, but it ends in the four-argument newInstance, so
     * businessType stays null.
     */
    public static VoucherParams newInstanceByOrgId(String billTypeCode,  Object billData, SystemCodeEnum systemCodeEnum){
        Map<String,Object> billMap = DataConvertUtil.objToMap(billData);
        Object orgIdObj = billMap.get("orgId");
        if(orgIdObj==null){
            throw new BusinessException("newInstanceByOrgId：没有orgId字段值");
        }
        Long orgId =Long.valueOf(orgIdObj.toString());
        return newInstance(billTypeCode, orgId, billMap, systemCodeEnum);
    }


    /**
     * billCode and billId are not set here and stay null until their setters are called. The two
     * flags, the settings, bill type, finance voucher and message also start null, while
     * originVoucherVOList starts as an empty list.
     */
    public VoucherParams(String billTypeCode, Long orgId, Map<String, Object> billData, String businessType, SystemCodeEnum systemCodeEnum){
        // The bill type code goes through BaseVoucher's setter, since this class declares no field
        // for it.
        setBillTypeCode(billTypeCode);
        this.billData = billData;
        this.orgId = orgId;
        this.businessType = businessType;
        // Code and name come from the same enum constant, so they always match; a null
        // systemCodeEnum throws NullPointerException here.
        this.srcSystemCode = systemCodeEnum.getCode();
        this.srcSystemName = systemCodeEnum.getName();
    }
    /**
     * Leaves every field null except originVoucherVOList, which is an empty LinkedList; everything
     * else has to come through the setters.
     */
    public VoucherParams(){

    }

    public String getBillCode() {
        return billCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getBillId() {
        return billId;
    }

    /**
     * Returns the stored map itself. Changes made through it are seen by every holder of this
     * object and alter its hashCode.
     */
    public Map<String, Object> getBillData() {
        return billData;
    }

    public String getSrcSystemCode() {
        return srcSystemCode;
    }

    public String getSrcSystemName() {
        return srcSystemName;
    }

    /**
     * Returns the live list, not a copy, so generated business vouchers can be added to it
     * directly. It is non-null unless setOriginVoucherVOList was given null.
     */
    public List<OriginVoucherVO> getOriginVoucherVOList() {
        return originVoucherVOList;
    }

    public Map<String, Object> getFinanceVoucher() {
        return financeVoucher;
    }

    public Boolean getIsGenerateOriginVoucherFlag() {
        return isGenerateOriginVoucherFlag;
    }

    public Boolean getIsGenerateFinanceVoucherFlag() {
        return isGenerateFinanceVoucherFlag;
    }

    public BillVoucherSetVO getBillVoucherSetVO() {
        return billVoucherSetVO;
    }

    public List<BillAccbookSetVO> getBillAccbookSetVOList() {
        return billAccbookSetVOList;
    }

    public BillTypeVO getBillTypeVO() {
        return billTypeVO;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setBillCode(final String billCode) {
        this.billCode = billCode;
    }

    public void setOrgId(final Long orgId) {
        this.orgId = orgId;
    }

    public void setBillId(final Long billId) {
        this.billId = billId;
    }

    public void setBillData(final Map<String, Object> billData) {
        this.billData = billData;
    }

    public void setSrcSystemCode(final String srcSystemCode) {
        this.srcSystemCode = srcSystemCode;
    }

    public void setSrcSystemName(final String srcSystemName) {
        this.srcSystemName = srcSystemName;
    }

    /**
     * Replaces the list reference, dropping the default empty list; passing null makes
     * getOriginVoucherVOList return null.
     */
    public void setOriginVoucherVOList(final List<OriginVoucherVO> originVoucherVOList) {
        this.originVoucherVOList = originVoucherVOList;
    }

    public void setFinanceVoucher(final Map<String, Object> financeVoucher) {
        this.financeVoucher = financeVoucher;
    }

    public void setIsGenerateOriginVoucherFlag(final Boolean isGenerateOriginVoucherFlag) {
        this.isGenerateOriginVoucherFlag = isGenerateOriginVoucherFlag;
    }

    public void setIsGenerateFinanceVoucherFlag(final Boolean isGenerateFinanceVoucherFlag) {
        this.isGenerateFinanceVoucherFlag = isGenerateFinanceVoucherFlag;
    }

    public void setBillVoucherSetVO(final BillVoucherSetVO billVoucherSetVO) {
        this.billVoucherSetVO = billVoucherSetVO;
    }

    public void setBillAccbookSetVOList(final List<BillAccbookSetVO> billAccbookSetVOList) {
        this.billAccbookSetVOList = billAccbookSetVOList;
    }

    public void setBillTypeVO(final BillTypeVO billTypeVO) {
        this.billTypeVO = billTypeVO;
    }

    public void setBusinessType(final String businessType) {
        this.businessType = businessType;
    }

    public void setMsgInfo(final String msgInfo) {
        this.msgInfo = msgInfo;
    }

    /**
     * Compares the fifteen fields declared here one after another and returns false at the first
     * difference. Two nulls count as equal, and maps and lists are compared by content through
     * their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VoucherParams)) return false;
        final VoucherParams other = (VoucherParams) o;
        // Asks the other object as well, so a subclass that narrows canEqual is not equal to a
        // plain VoucherParams even when every field matches; this keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$billCode = this.getBillCode();
        final Object other$billCode = other.getBillCode();
        // Null-safe check: null equals only null, otherwise the field's own equals decides. The
        // same pattern repeats for each field below.
        if (this$billCode == null ? other$billCode != null : !this$billCode.equals(other$billCode)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$billId = this.getBillId();
        final Object other$billId = other.getBillId();
        if (this$billId == null ? other$billId != null : !this$billId.equals(other$billId)) return false;
        final Object this$billData = this.getBillData();
        final Object other$billData = other.getBillData();
        if (this$billData == null ? other$billData != null : !this$billData.equals(other$billData)) return false;
        final Object this$srcSystemCode = this.getSrcSystemCode();
        final Object other$srcSystemCode = other.getSrcSystemCode();
        if (this$srcSystemCode == null ? other$srcSystemCode != null : !this$srcSystemCode.equals(other$srcSystemCode))
            return false;
        final Object this$srcSystemName = this.getSrcSystemName();
        final Object other$srcSystemName = other.getSrcSystemName();
        if (this$srcSystemName == null ? other$srcSystemName != null : !this$srcSystemName.equals(other$srcSystemName))
            return false;
        final Object this$originVoucherVOList = this.getOriginVoucherVOList();
        final Object other$originVoucherVOList = other.getOriginVoucherVOList();
        if (this$originVoucherVOList == null ? other$originVoucherVOList != null : !this$originVoucherVOList.equals(other$originVoucherVOList))
            return false;
        final Object this$financeVoucher = this.getFinanceVoucher();
        final Object other$financeVoucher = other.getFinanceVoucher();
        if (this$financeVoucher == null ? other$financeVoucher != null : !this$financeVoucher.equals(other$financeVoucher))
            return false;
        final Object this$isGenerateOriginVoucherFlag = this.getIsGenerateOriginVoucherFlag();
        final Object other$isGenerateOriginVoucherFlag = other.getIsGenerateOriginVoucherFlag();
        if (this$isGenerateOriginVoucherFlag == null ? other$isGenerateOriginVoucherFlag != null : !this$isGenerateOriginVoucherFlag.equals(other$isGenerateOriginVoucherFlag))
            return false;
        final Object this$isGenerateFinanceVoucherFlag = this.getIsGenerateFinanceVoucherFlag();
        final Object other$isGenerateFinanceVoucherFlag = other.getIsGenerateFinanceVoucherFlag();
        if (this$isGenerateFinanceVoucherFlag == null ? other$isGenerateFinanceVoucherFlag != null : !this$isGenerateFinanceVoucherFlag.equals(other$isGenerateFinanceVoucherFlag))
            return false;
        final Object this$billVoucherSetVO = this.getBillVoucherSetVO();
        final Object other$billVoucherSetVO = other.getBillVoucherSetVO();
        if (this$billVoucherSetVO == null ? other$billVoucherSetVO != null : !this$billVoucherSetVO.equals(other$billVoucherSetVO))
            return false;
        final Object this$billAccbookSetVOList = this.getBillAccbookSetVOList();
        final Object other$billAccbookSetVOList = other.getBillAccbookSetVOList();
        if (this$billAccbookSetVOList == null ? other$billAccbookSetVOList != null : !this$billAccbookSetVOList.equals(other$billAccbookSetVOList))
            return false;
        final Object this$billTypeVO = this.getBillTypeVO();
        final Object other$billTypeVO = other.getBillTypeVO();
        if (this$billTypeVO == null ? other$billTypeVO != null : !this$billTypeVO.equals(other$billTypeVO)) return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$msgInfo = this.getMsgInfo();
        final Object other$msgInfo = other.getMsgInfo();
        if (this$msgInfo == null ? other$msgInfo != null : !this$msgInfo.equals(other$msgInfo)) return false;
        return true;
    }

    /**
     * Overrides BaseVoucher's version so that only VoucherParams instances and their subclasses
     * are accepted as comparison partners.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof VoucherParams;
    }

    /**
     * Folds in the same fields equals uses, in the same order, so equal objects hash alike: each
     * step multiplies by 59 and adds the field's hash, or 43 for null. With billCode "A" (hash 65)
     * and orgId null, the first two steps give 1*59+65 = 124 and 124*59+43 = 7359; int overflow
     * just wraps. Because billData and the lists are included, changing them changes the hash, so
     * an instance must not be mutated while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $billCode = this.getBillCode();
        result = result * PRIME + ($billCode == null ? 43 : $billCode.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $billId = this.getBillId();
        result = result * PRIME + ($billId == null ? 43 : $billId.hashCode());
        final Object $billData = this.getBillData();
        result = result * PRIME + ($billData == null ? 43 : $billData.hashCode());
        final Object $srcSystemCode = this.getSrcSystemCode();
        result = result * PRIME + ($srcSystemCode == null ? 43 : $srcSystemCode.hashCode());
        final Object $srcSystemName = this.getSrcSystemName();
        result = result * PRIME + ($srcSystemName == null ? 43 : $srcSystemName.hashCode());
        final Object $originVoucherVOList = this.getOriginVoucherVOList();
        result = result * PRIME + ($originVoucherVOList == null ? 43 : $originVoucherVOList.hashCode());
        final Object $financeVoucher = this.getFinanceVoucher();
        result = result * PRIME + ($financeVoucher == null ? 43 : $financeVoucher.hashCode());
        final Object $isGenerateOriginVoucherFlag = this.getIsGenerateOriginVoucherFlag();
        result = result * PRIME + ($isGenerateOriginVoucherFlag == null ? 43 : $isGenerateOriginVoucherFlag.hashCode());
        final Object $isGenerateFinanceVoucherFlag = this.getIsGenerateFinanceVoucherFlag();
        result = result * PRIME + ($isGenerateFinanceVoucherFlag == null ? 43 : $isGenerateFinanceVoucherFlag.hashCode());
        final Object $billVoucherSetVO = this.getBillVoucherSetVO();
        result = result * PRIME + ($billVoucherSetVO == null ? 43 : $billVoucherSetVO.hashCode());
        final Object $billAccbookSetVOList = this.getBillAccbookSetVOList();
        result = result * PRIME + ($billAccbookSetVOList == null ? 43 : $billAccbookSetVOList.hashCode());
        final Object $billTypeVO = this.getBillTypeVO();
        result = result * PRIME + ($billTypeVO == null ? 43 : $billTypeVO.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $msgInfo = this.getMsgInfo();
        result = result * PRIME + ($msgInfo == null ? 43 : $msgInfo.hashCode());
        return result;
    }

    /**
     * Prints every field declared here, including the whole billData and financeVoucher maps, so
     * the output grows with the bill's size; BaseVoucher state is not included.
     */
    @Override
    public String toString() {
        return "VoucherParams(billCode=" + this.getBillCode() + ", orgId=" + this.getOrgId() + ", billId=" + this.getBillId() + ", billData=" + this.getBillData() + ", srcSystemCode=" + this.getSrcSystemCode() + ", srcSystemName=" + this.getSrcSystemName() + ", originVoucherVOList=" + this.getOriginVoucherVOList() + ", financeVoucher=" + this.getFinanceVoucher() + ", isGenerateOriginVoucherFlag=" + this.getIsGenerateOriginVoucherFlag() + ", isGenerateFinanceVoucherFlag=" + this.getIsGenerateFinanceVoucherFlag() + ", billVoucherSetVO=" + this.getBillVoucherSetVO() + ", billAccbookSetVOList=" + this.getBillAccbookSetVOList() + ", billTypeVO=" + this.getBillTypeVO() + ", businessType=" + this.getBusinessType() + ", msgInfo=" + this.getMsgInfo() + ")";
    }
}
