/*
 * Holds one detail line of a material balance sheet as a MyBatis-Plus entity. Each line carries a
 * link to its parent row, the material's identity and text attributes, and BigDecimal figures for
 * the opening balance, period income, period expenditure split into categories, and closing
 * balance. Every figure sits in its own column and is reached only through plain getters and
 * setters. Nothing here computes, validates or rounds. Totals, unit prices and amounts are stored
 * exactly as callers set them, so keeping them consistent with each other falls to the code that
 * fills the entity.
 */
package com.lorlalio.business.promaterial.deBalance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_de_balance_detail")
public class DeBalanceDetailEntity extends BaseEntity {

    /**
     * Fixed at 1, so adding fields keeps previously serialized instances readable; on
     * deserialization any field missing from the stream stays null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     **/
    @TableField("pid")
    private Long pid;

    /**
     * 创建人姓名
     **/
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 序号
     **/
    @TableField("detail_index")
    private String detailIndex;

    /**
     * 物资id
     **/
    @TableField("material_id")
    private Long materialId;

    /**
     * 物资名称
     **/
    @TableField("material_name")
    private String materialName;

    /**
     * 物资编码
     **/
    @TableField("material_code")
    private String materialCode;

    /**
     * 规格型号
     **/
    @TableField("specs")
    private String specs;

    /**
     * 单位
     **/
    @TableField("unit")
    private String unit;

    /**
     * 期初结存.数量
     **/
    @TableField("opening_balance_num")
    private BigDecimal openingBalanceNum;

    /**
     * 期初结存.金额
     **/
    @TableField("opening_balance_mny")
    private BigDecimal openingBalanceMny;

    /**
     * 本期收入.数量
     **/
    @TableField("current_income_total_num")
    private BigDecimal currentIncomeTotalNum;

    /**
     * 本期收入.金额
     **/
    @TableField("current_income_total_mny")
    private BigDecimal currentIncomeTotalMny;

    /**
     * 本期收入-外购收入.单价
     **/
    @TableField("current_income_purchase_price")
    private BigDecimal currentIncomePurchasePrice;

    /**
     * 本期收入-外购收入.数量
     **/
    @TableField("current_income_purchase_num")
    private BigDecimal currentIncomePurchaseNum;

    /**
     * 本期收入-外购收入.金额
     **/
    @TableField("current_income_purchase_mny")
    private BigDecimal currentIncomePurchaseMny;

    /**
     * 本期收入-调拨收入.单价
     **/
    @TableField("current_income_call_price")
    private BigDecimal currentIncomeCallPrice;

    /**
     * 本期收入-调拨收入.数量
     **/
    @TableField("current_income_call_num")
    private BigDecimal currentIncomeCallNum;

    /**
     * 本期收入-调拨收入.金额
     **/
    @TableField("current_income_call_mny")
    private BigDecimal currentIncomeCallMny;

    /**
     * 本期支出.数量
     **/
    @TableField("current_expenditure_total_num")
    private BigDecimal currentExpenditureTotalNum;

    /**
     * 本期支出.金额
     **/
    @TableField("current_expenditure_total_mny")
    private BigDecimal currentExpenditureTotalMny;

    /**
     * 本期支出-消耗量.单价
     **/
    @TableField("current_expenditure_consume_price")
    private BigDecimal currentExpenditureConsumePrice;

    /**
     * 本期支出-消耗量.数量
     **/
    @TableField("current_expenditure_consume_num")
    private BigDecimal currentExpenditureConsumeNum;

    /**
     * 本期支出-消耗量.金额
     **/
    @TableField("current_expenditure_consume_mny")
    private BigDecimal currentExpenditureConsumeMny;

    /**
     * 本期支出-安全措施用品.单价.安全措施用品
     **/
    @TableField("current_expenditure_secure_price")
    private BigDecimal currentExpenditureSecurePrice;

    /**
     * 本期支出-安全措施用品.数量.安全措施用品
     **/
    @TableField("current_expenditure_secure_num")
    private BigDecimal currentExpenditureSecureNum;

    /**
     * 本期支出-安全措施用品.金额.安全措施用品
     **/
    @TableField("current_expenditure_secure_mny")
    private BigDecimal currentExpenditureSecureMny;

    /**
     * 本期支出-文明措施用品.单价.文明措施用品
     **/
    @TableField("current_expenditure_civilization_price")
    private BigDecimal currentExpenditureCivilizationPrice;

    /**
     * 本期支出-文明措施用品.数量.文明措施用品
     **/
    @TableField("current_expenditure_civilization_num")
    private BigDecimal currentExpenditureCivilizationNum;

    /**
     * 本期支出-文明措施用品.金额.文明措施用品
     **/
    @TableField("current_expenditure_civilization_mny")
    private BigDecimal currentExpenditureCivilizationMny;

    /**
     * 本期支出-临时设施用品.单价.临时设施用品
     **/
    @TableField("current_expenditure_temporary_price")
    private BigDecimal currentExpenditureTemporaryPrice;

    /**
     * 本期支出-临时设施用品.数量.临时设施用品
     **/
    @TableField("current_expenditure_temporary_num")
    private BigDecimal currentExpenditureTemporaryNum;

    /**
     * 本期支出-临时设施用品.金额.临时设施用品
     **/
    @TableField("current_expenditure_temporary_mny")
    private BigDecimal currentExpenditureTemporaryMny;

    /**
     * 本期支出-其他直接用品.单价.其他直接用品
     **/
    @TableField("current_expenditure_other_price")
    private BigDecimal currentExpenditureOtherPrice;

    /**
     * 本期支出-其他直接用品.数量.其他直接用品
     **/
    @TableField("current_expenditure_other_num")
    private BigDecimal currentExpenditureOtherNum;

    /**
     * 本期支出-其他直接用品.金额.其他直接用品
     **/
    @TableField("current_expenditure_other_mny")
    private BigDecimal currentExpenditureOtherMny;

    /**
     * 本期支出-物品摊销.单价.物品摊销
     **/
    @TableField("current_expenditure_articles_price")
    private BigDecimal currentExpenditureArticlesPrice;

    /**
     * 本期支出-物品摊销.数量.物品摊销
     **/
    @TableField("current_expenditure_articles_num")
    private BigDecimal currentExpenditureArticlesNum;

    /**
     * 本期支出-物品摊销.金额.物品摊销
     **/
    @TableField("current_expenditure_articles_mny")
    private BigDecimal currentExpenditureArticlesMny;

    /**
     * 本期支出-消耗性耗材摊销.单价.消耗性耗材摊销
     **/
    @TableField("current_expenditure_expend_price")
    private BigDecimal currentExpenditureExpendPrice;

    /**
     * 本期支出-消耗性耗材摊销.数量.消耗性耗材摊销
     **/
    @TableField("current_expenditure_expend_num")
    private BigDecimal currentExpenditureExpendNum;

    /**
     * 本期支出-消耗性耗材摊销.金额.消耗性耗材摊销
     **/
    @TableField("current_expenditure_expend_mny")
    private BigDecimal currentExpenditureExpendMny;

    /**
     * 本期支出-出租.单价.出租
     **/
    @TableField("current_expenditure_out_price")
    private BigDecimal currentExpenditureOutPrice;

    /**
     * 本期支出-出租.数量.出租
     **/
    @TableField("current_expenditure_out_num")
    private BigDecimal currentExpenditureOutNum;

    /**
     * 本期支出-出租.金额.出租
     **/
    @TableField("current_expenditure_out_mny")
    private BigDecimal currentExpenditureOutMny;

    /**
     * 本期支出-调出.单价.调出
     **/
    @TableField("current_expenditure_material_price")
    private BigDecimal currentExpenditureMaterialPrice;

    /**
     * 本期支出-调出.数量.调出
     **/
    @TableField("current_expenditure_material_num")
    private BigDecimal currentExpenditureMaterialNum;

    /**
     * 本期支出-调出.金额.调出
     **/
    @TableField("current_expenditure_material_mny")
    private BigDecimal currentExpenditureMaterialMny;

    /**
     * Stands alone with no price, num or mny partners, unlike the groups around it; it maps to its
     * own column and has a plain getter and setter like the rest.
     */
    @TableField("current_expenditure_material_difference")
    private BigDecimal currentExpenditureMaterialDifference;

    /**
     * 本期支出-其他原因.单价.其他原因
     **/
    @TableField("current_expenditure_rmat_price")
    private BigDecimal currentExpenditureRmatPrice;

    /**
     * 本期支出-其他原因.数量.其他原因
     **/
    @TableField("current_expenditure_rmat_num")
    private BigDecimal currentExpenditureRmatNum;

    /**
     * 本期支出-其他原因.金额.其他原因
     **/
    @TableField("current_expenditure_rmat_mny")
    private BigDecimal currentExpenditureRmatMny;

    /**
     * 本期结存.数量
     **/
    @TableField("closing_balance_total_num")
    private BigDecimal closingBalanceTotalNum;

    /**
     * 本期结存.金额
     **/
    @TableField("closing_balance_total_mny")
    private BigDecimal closingBalanceTotalMny;

    /**
     * 备注
     **/
    @TableField("memo")
    private String memo;

    /**
     * Detail lines are tied to their parent only through this value; no other field in the entity
     * refers to the parent row.
     */
    public Long getPid() {
        return pid;
    }

    /**
     * Stores the id as given without any lookup, so this class does not reject an id for which no
     * parent row exists.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * The creator's name is kept as a copy on the line itself; nothing in this class refreshes it
     * if the name changes elsewhere.
     */
    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * The sequence number is a String, so Java string ordering compares it as text: "10" sorts
     * before "2" because '1' is less than '2'.
     */
    public String getDetailIndex() {
        return detailIndex;
    }

    /**
     * No format or uniqueness is enforced; two lines may carry the same index, and null is stored
     * as given.
     */
    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    /**
     * The name, code, specs and unit next to this id are separate copies, and this class does not
     * fill them from the material id.
     */
    public Long getMaterialId() {
        return materialId;
    }

    /**
     * Setting a new material id does not clear or change materialName, materialCode, specs or
     * unit; code that swaps the material must set all five.
     */
    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Quantity and amount of the opening balance are independent fields; a quantity of 10 with a
     * null amount is accepted without complaint.
     */
    public BigDecimal getOpeningBalanceNum() {
        return openingBalanceNum;
    }

    public void setOpeningBalanceNum(BigDecimal openingBalanceNum) {
        this.openingBalanceNum = openingBalanceNum;
    }

    /**
     * BigDecimal keeps its scale, so 100.0 and 100.00 are unequal under equals even though
     * compareTo returns 0; use compareTo when comparing amounts.
     */
    public BigDecimal getOpeningBalanceMny() {
        return openingBalanceMny;
    }

    public void setOpeningBalanceMny(BigDecimal openingBalanceMny) {
        this.openingBalanceMny = openingBalanceMny;
    }

    /**
     * The total is stored, not derived: after setting currentIncomePurchaseNum to 5 and
     * currentIncomeCallNum to 3, this still returns whatever was last set here, not 8.
     */
    public BigDecimal getCurrentIncomeTotalNum() {
        return currentIncomeTotalNum;
    }

    public void setCurrentIncomeTotalNum(BigDecimal currentIncomeTotalNum) {
        this.currentIncomeTotalNum = currentIncomeTotalNum;
    }

    public BigDecimal getCurrentIncomeTotalMny() {
        return currentIncomeTotalMny;
    }

    public void setCurrentIncomeTotalMny(BigDecimal currentIncomeTotalMny) {
        this.currentIncomeTotalMny = currentIncomeTotalMny;
    }

    /**
     * Unit price of the purchase group; nothing multiplies it by currentIncomePurchaseNum, so with
     * price 2.5 and num 4 the purchase amount stays as set rather than becoming 10.0.
     */
    public BigDecimal getCurrentIncomePurchasePrice() {
        return currentIncomePurchasePrice;
    }

    public void setCurrentIncomePurchasePrice(BigDecimal currentIncomePurchasePrice) {
        this.currentIncomePurchasePrice = currentIncomePurchasePrice;
    }

    public BigDecimal getCurrentIncomePurchaseNum() {
        return currentIncomePurchaseNum;
    }

    public void setCurrentIncomePurchaseNum(BigDecimal currentIncomePurchaseNum) {
        this.currentIncomePurchaseNum = currentIncomePurchaseNum;
    }

    /**
     * Returns the stored reference directly; since BigDecimal is immutable, a caller holding it
     * cannot alter this entity's value through it.
     */
    public BigDecimal getCurrentIncomePurchaseMny() {
        return currentIncomePurchaseMny;
    }

    public void setCurrentIncomePurchaseMny(BigDecimal currentIncomePurchaseMny) {
        this.currentIncomePurchaseMny = currentIncomePurchaseMny;
    }

    /**
     * First field of the call group, which uses the same price, num and mny layout as the purchase
     * group, each with its own column.
     */
    public BigDecimal getCurrentIncomeCallPrice() {
        return currentIncomeCallPrice;
    }

    public void setCurrentIncomeCallPrice(BigDecimal currentIncomeCallPrice) {
        this.currentIncomeCallPrice = currentIncomeCallPrice;
    }

    public BigDecimal getCurrentIncomeCallNum() {
        return currentIncomeCallNum;
    }

    public void setCurrentIncomeCallNum(BigDecimal currentIncomeCallNum) {
        this.currentIncomeCallNum = currentIncomeCallNum;
    }

    public BigDecimal getCurrentIncomeCallMny() {
        return currentIncomeCallMny;
    }

    public void setCurrentIncomeCallMny(BigDecimal currentIncomeCallMny) {
        this.currentIncomeCallMny = currentIncomeCallMny;
    }

    /**
     * Expenditure totals follow the same rule as income totals: they are not summed from the
     * category fields below, so editing one category does not change this value.
     */
    public BigDecimal getCurrentExpenditureTotalNum() {
        return currentExpenditureTotalNum;
    }

    public void setCurrentExpenditureTotalNum(BigDecimal currentExpenditureTotalNum) {
        this.currentExpenditureTotalNum = currentExpenditureTotalNum;
    }

    public BigDecimal getCurrentExpenditureTotalMny() {
        return currentExpenditureTotalMny;
    }

    public void setCurrentExpenditureTotalMny(BigDecimal currentExpenditureTotalMny) {
        this.currentExpenditureTotalMny = currentExpenditureTotalMny;
    }

    /**
     * Each expenditure category from here on has a price, num and mny triple, mapped to columns
     * named current_expenditure_ plus the category plus _price, _num or _mny.
     */
    public BigDecimal getCurrentExpenditureConsumePrice() {
        return currentExpenditureConsumePrice;
    }

    public void setCurrentExpenditureConsumePrice(BigDecimal currentExpenditureConsumePrice) {
        this.currentExpenditureConsumePrice = currentExpenditureConsumePrice;
    }

    public BigDecimal getCurrentExpenditureConsumeNum() {
        return currentExpenditureConsumeNum;
    }

    public void setCurrentExpenditureConsumeNum(BigDecimal currentExpenditureConsumeNum) {
        this.currentExpenditureConsumeNum = currentExpenditureConsumeNum;
    }

    public BigDecimal getCurrentExpenditureConsumeMny() {
        return currentExpenditureConsumeMny;
    }

    public void setCurrentExpenditureConsumeMny(BigDecimal currentExpenditureConsumeMny) {
        this.currentExpenditureConsumeMny = currentExpenditureConsumeMny;
    }

    public BigDecimal getCurrentExpenditureSecurePrice() {
        return currentExpenditureSecurePrice;
    }

    public void setCurrentExpenditureSecurePrice(BigDecimal currentExpenditureSecurePrice) {
        this.currentExpenditureSecurePrice = currentExpenditureSecurePrice;
    }

    /**
     * A null here maps to a null column value, not zero; code that adds categories together must
     * handle null, because BigDecimal.add throws NullPointerException on a null argument.
     */
    public BigDecimal getCurrentExpenditureSecureNum() {
        return currentExpenditureSecureNum;
    }

    public void setCurrentExpenditureSecureNum(BigDecimal currentExpenditureSecureNum) {
        this.currentExpenditureSecureNum = currentExpenditureSecureNum;
    }

    public BigDecimal getCurrentExpenditureSecureMny() {
        return currentExpenditureSecureMny;
    }

    public void setCurrentExpenditureSecureMny(BigDecimal currentExpenditureSecureMny) {
        this.currentExpenditureSecureMny = currentExpenditureSecureMny;
    }

    public BigDecimal getCurrentExpenditureCivilizationPrice() {
        return currentExpenditureCivilizationPrice;
    }

    public void setCurrentExpenditureCivilizationPrice(BigDecimal currentExpenditureCivilizationPrice) {
        this.currentExpenditureCivilizationPrice = currentExpenditureCivilizationPrice;
    }

    public BigDecimal getCurrentExpenditureCivilizationNum() {
        return currentExpenditureCivilizationNum;
    }

    public void setCurrentExpenditureCivilizationNum(BigDecimal currentExpenditureCivilizationNum) {
        this.currentExpenditureCivilizationNum = currentExpenditureCivilizationNum;
    }

    public BigDecimal getCurrentExpenditureCivilizationMny() {
        return currentExpenditureCivilizationMny;
    }

    public void setCurrentExpenditureCivilizationMny(BigDecimal currentExpenditureCivilizationMny) {
        this.currentExpenditureCivilizationMny = currentExpenditureCivilizationMny;
    }

    /**
     * Getters and setters in each group are independent, so reading price, num and mny gives three
     * values that may have been set at different times.
     */
    public BigDecimal getCurrentExpenditureTemporaryPrice() {
        return currentExpenditureTemporaryPrice;
    }

    public void setCurrentExpenditureTemporaryPrice(BigDecimal currentExpenditureTemporaryPrice) {
        this.currentExpenditureTemporaryPrice = currentExpenditureTemporaryPrice;
    }

    public BigDecimal getCurrentExpenditureTemporaryNum() {
        return currentExpenditureTemporaryNum;
    }

    public void setCurrentExpenditureTemporaryNum(BigDecimal currentExpenditureTemporaryNum) {
        this.currentExpenditureTemporaryNum = currentExpenditureTemporaryNum;
    }

    public BigDecimal getCurrentExpenditureTemporaryMny() {
        return currentExpenditureTemporaryMny;
    }

    public void setCurrentExpenditureTemporaryMny(BigDecimal currentExpenditureTemporaryMny) {
        this.currentExpenditureTemporaryMny = currentExpenditureTemporaryMny;
    }

    public BigDecimal getCurrentExpenditureOtherPrice() {
        return currentExpenditureOtherPrice;
    }

    public void setCurrentExpenditureOtherPrice(BigDecimal currentExpenditureOtherPrice) {
        this.currentExpenditureOtherPrice = currentExpenditureOtherPrice;
    }

    public BigDecimal getCurrentExpenditureOtherNum() {
        return currentExpenditureOtherNum;
    }

    public void setCurrentExpenditureOtherNum(BigDecimal currentExpenditureOtherNum) {
        this.currentExpenditureOtherNum = currentExpenditureOtherNum;
    }

    public BigDecimal getCurrentExpenditureOtherMny() {
        return currentExpenditureOtherMny;
    }

    public void setCurrentExpenditureOtherMny(BigDecimal currentExpenditureOtherMny) {
        this.currentExpenditureOtherMny = currentExpenditureOtherMny;
    }

    /**
     * Articles, expend, out, material and rmat groups repeat the same triple pattern, with getter
     * names built from the column names.
     */
    public BigDecimal getCurrentExpenditureArticlesPrice() {
        return currentExpenditureArticlesPrice;
    }

    public void setCurrentExpenditureArticlesPrice(BigDecimal currentExpenditureArticlesPrice) {
        this.currentExpenditureArticlesPrice = currentExpenditureArticlesPrice;
    }

    public BigDecimal getCurrentExpenditureArticlesNum() {
        return currentExpenditureArticlesNum;
    }

    public void setCurrentExpenditureArticlesNum(BigDecimal currentExpenditureArticlesNum) {
        this.currentExpenditureArticlesNum = currentExpenditureArticlesNum;
    }

    public BigDecimal getCurrentExpenditureArticlesMny() {
        return currentExpenditureArticlesMny;
    }

    public void setCurrentExpenditureArticlesMny(BigDecimal currentExpenditureArticlesMny) {
        this.currentExpenditureArticlesMny = currentExpenditureArticlesMny;
    }

    public BigDecimal getCurrentExpenditureExpendPrice() {
        return currentExpenditureExpendPrice;
    }

    public void setCurrentExpenditureExpendPrice(BigDecimal currentExpenditureExpendPrice) {
        this.currentExpenditureExpendPrice = currentExpenditureExpendPrice;
    }

    public BigDecimal getCurrentExpenditureExpendNum() {
        return currentExpenditureExpendNum;
    }

    public void setCurrentExpenditureExpendNum(BigDecimal currentExpenditureExpendNum) {
        this.currentExpenditureExpendNum = currentExpenditureExpendNum;
    }

    public BigDecimal getCurrentExpenditureExpendMny() {
        return currentExpenditureExpendMny;
    }

    public void setCurrentExpenditureExpendMny(BigDecimal currentExpenditureExpendMny) {
        this.currentExpenditureExpendMny = currentExpenditureExpendMny;
    }

    /**
     * Setters overwrite without merging; calling setCurrentExpenditureOutNum twice keeps only the
     * second value.
     */
    public BigDecimal getCurrentExpenditureOutPrice() {
        return currentExpenditureOutPrice;
    }

    public void setCurrentExpenditureOutPrice(BigDecimal currentExpenditureOutPrice) {
        this.currentExpenditureOutPrice = currentExpenditureOutPrice;
    }

    public BigDecimal getCurrentExpenditureOutNum() {
        return currentExpenditureOutNum;
    }

    public void setCurrentExpenditureOutNum(BigDecimal currentExpenditureOutNum) {
        this.currentExpenditureOutNum = currentExpenditureOutNum;
    }

    public BigDecimal getCurrentExpenditureOutMny() {
        return currentExpenditureOutMny;
    }

    public void setCurrentExpenditureOutMny(BigDecimal currentExpenditureOutMny) {
        this.currentExpenditureOutMny = currentExpenditureOutMny;
    }

    public BigDecimal getCurrentExpenditureMaterialPrice() {
        return currentExpenditureMaterialPrice;
    }

    public void setCurrentExpenditureMaterialPrice(BigDecimal currentExpenditureMaterialPrice) {
        this.currentExpenditureMaterialPrice = currentExpenditureMaterialPrice;
    }

    public BigDecimal getCurrentExpenditureMaterialNum() {
        return currentExpenditureMaterialNum;
    }

    public void setCurrentExpenditureMaterialNum(BigDecimal currentExpenditureMaterialNum) {
        this.currentExpenditureMaterialNum = currentExpenditureMaterialNum;
    }

    public BigDecimal getCurrentExpenditureMaterialMny() {
        return currentExpenditureMaterialMny;
    }

    public void setCurrentExpenditureMaterialMny(BigDecimal currentExpenditureMaterialMny) {
        this.currentExpenditureMaterialMny = currentExpenditureMaterialMny;
    }

    /**
     * Returns null until set, since no default is assigned; callers that add it to other figures
     * must handle that case.
     */
    public BigDecimal getCurrentExpenditureMaterialDifference() {
        return currentExpenditureMaterialDifference;
    }

    public void setCurrentExpenditureMaterialDifference(BigDecimal currentExpenditureMaterialDifference) {
        this.currentExpenditureMaterialDifference = currentExpenditureMaterialDifference;
    }

    /**
     * Rmat group triple: three independent values, with no link between price, num and mny kept by
     * this class.
     */
    public BigDecimal getCurrentExpenditureRmatPrice() {
        return currentExpenditureRmatPrice;
    }

    public void setCurrentExpenditureRmatPrice(BigDecimal currentExpenditureRmatPrice) {
        this.currentExpenditureRmatPrice = currentExpenditureRmatPrice;
    }

    public BigDecimal getCurrentExpenditureRmatNum() {
        return currentExpenditureRmatNum;
    }

    public void setCurrentExpenditureRmatNum(BigDecimal currentExpenditureRmatNum) {
        this.currentExpenditureRmatNum = currentExpenditureRmatNum;
    }

    public BigDecimal getCurrentExpenditureRmatMny() {
        return currentExpenditureRmatMny;
    }

    public void setCurrentExpenditureRmatMny(BigDecimal currentExpenditureRmatMny) {
        this.currentExpenditureRmatMny = currentExpenditureRmatMny;
    }

    /**
     * Closing quantity is stored as set rather than computed from the opening, income and
     * expenditure fields, so changing any of them leaves it unchanged.
     */
    public BigDecimal getClosingBalanceTotalNum() {
        return closingBalanceTotalNum;
    }

    public void setClosingBalanceTotalNum(BigDecimal closingBalanceTotalNum) {
        this.closingBalanceTotalNum = closingBalanceTotalNum;
    }

    /**
     * The closing amount works the same way; any check that the figures agree has to be made
     * outside this entity.
     */
    public BigDecimal getClosingBalanceTotalMny() {
        return closingBalanceTotalMny;
    }

    public void setClosingBalanceTotalMny(BigDecimal closingBalanceTotalMny) {
        this.closingBalanceTotalMny = closingBalanceTotalMny;
    }

    /**
     * Free-text remark; like the other String fields, it accepts null and any length at the Java
     * level.
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Last setter of the entity; as with every other setter, the value is assigned directly with
     * no trimming or conversion.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

}
