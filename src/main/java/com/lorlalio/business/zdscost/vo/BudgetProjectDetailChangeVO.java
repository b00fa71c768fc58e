/*
 * Carries one row of a package-split list change: the upper-package contract item, its split into
 * big, material and engineering packages, the lower-package item with its upper-limit prices,
 * change ids and a per-row message. The class-level DifferenceComparison annotation names
 * changeFlag as the change-flag field. FieldDifferenceComparison marks the code, quantity, price
 * and pack-code fields to compare, each under a Chinese display label. Comparison results can be
 * stored in fieldDifferences. Three id getter and setter pairs carry refer annotations that bind
 * those ids to framework reference codes.
 */
package com.lorlalio.business.zdscost.vo;

import com.lorlalio.business.utils.CompareDifferenceUtil;
import com.lorlalio.business.utils.DifferenceComparison;
import com.lorlalio.business.utils.FieldDifferenceComparison;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * The changeFlag attribute is the name of the changeFlag field below, given as a plain string, so
 * a field rename is not checked by the compiler against it.
 */
@ApiModel(value="切包清单变更-明细")
@DifferenceComparison(changeFlag = "changeFlag")
public class BudgetProjectDetailChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Per its label, the primary key of the main record that this detail row belongs to.
     */
    @ApiModelProperty(value = "主表主键")
    private Long budgetId;

    /**
     * Id of the upper-package list row.
     */
    @ApiModelProperty(value = "上包清单id")
    private Long packUpId;

    /**
     * The material list and engineering list ids point to the two kinds of lower-package rows.
     */
    @ApiModelProperty(value = "下包材料清单id")
    private Long materialListId;

    @ApiModelProperty(value = "下包工程清单id")
    private Long engineeringListId;

    /**
     * The three Integer flags use 1 for yes and 0 for no, per their labels, and mark whether the
     * row is an upper-package, material or engineering list row; because they are boxed, null
     * means unset.
     */
    @ApiModelProperty(value = "是否上包清单，1是0否")
    private Integer packUpFlag;

    @ApiModelProperty(value = "是否材料清单，1是0否")
    private Integer materialListFlag;

    @ApiModelProperty(value = "是否工程清单，1是0否")
    private Integer engineeringListFlag;

    /**
     * The item code is compared under the label 项目编码; the name, feature and unit fields that
     * follow carry no comparison annotation.
     */
    @ApiModelProperty(value = "上包清单-项目编码")
    @FieldDifferenceComparison(name = "项目编码")
    private String code;

    @ApiModelProperty(value = "上包清单-项目名称")
    private String name;

    @ApiModelProperty(value = "上包清单-项目特征")
    private String feature;

    @ApiModelProperty(value = "上包清单-计量单位")
    private String unit;

    /**
     * The contract quantity and the bid-review quantity are both compared.
     */
    @ApiModelProperty(value = "上包工程量-上包合同量")
    @FieldDifferenceComparison(name = "上包合同量")
    private BigDecimal contractNum;

    @ApiModelProperty(value = "上包工程量-投标复核工程量")
    @FieldDifferenceComparison(name = "投标复核工程量")
    private BigDecimal checkEngineeringNum;

    /**
     * The material and installation unit prices are compared; the composite unit price and total
     * amount below are not annotated and are left out.
     */
    @ApiModelProperty(value = "上包合同价-上包材料单价")
    @FieldDifferenceComparison(name = "上包材料单价")
    private BigDecimal materialPrice;

    @ApiModelProperty(value = "上包合同价-上包安装单价")
    @FieldDifferenceComparison(name = "上包安装单价")
    private BigDecimal fixPrice;

    @ApiModelProperty(value = "上包合同价-上包综合单价")
    private BigDecimal price;

    @ApiModelProperty(value = "上包合同价-上包合价")
    private BigDecimal money;

    /**
     * Each pack has a String Sid, a Long Id, a code and a name; for the big pack, only the name is
     * compared.
     */
    @ApiModelProperty(value = "切包情况-erp大包id")
    private String bigPackSid;

    @ApiModelProperty(value = "切包情况-大包id")
    private Long bigPackId;

    @ApiModelProperty(value = "切包情况-大包编码")
    private String bigPackCode;

    @ApiModelProperty(value = "切包情况-大包名称")
    @FieldDifferenceComparison(name = "大包名称")
    private String bigPackName;

    /**
     * A String even though its label describes 1 for company purchase and 0 otherwise, so it has
     * to be tested as text such as "1", not as a number.
     */
    @ApiModelProperty(value = "切包情况-是否公司采购，1是0否")
    private String puchaseFlag;

    @ApiModelProperty(value = "切包情况-erp材料包id")
    private String materialPackSid;

    /**
     * Labelled as the second-level material category; the material pack is compared by code, not
     * by id.
     */
    @ApiModelProperty(value = "切包情况-材料包id，二级物料类别")
    private Long materialPackId;

    @ApiModelProperty(value = "切包情况-材料包编码")
    @FieldDifferenceComparison(name = "材料包代码")
    private String materialPackCode;

    @ApiModelProperty(value = "切包情况-材料包名称")
    private String materialPackName;

    @ApiModelProperty(value = "切包情况-erp工程包id")
    private Long engineeringPackId;

    /**
     * Labelled as the subcontract material scope; the engineering pack is compared by code.
     */
    @ApiModelProperty(value = "切包情况-工程包id，分包领料范围")
    private String engineeringPackSid;

    @ApiModelProperty(value = "切包情况-工程包编码")
    @FieldDifferenceComparison(name = "工程包代码")
    private String engineeringPackCode;

    @ApiModelProperty(value = "切包情况-工程包名称")
    private String engineeringPackName;

    /**
     * Lower-package item fields; among them, only itemNum is compared.
     */
    @ApiModelProperty(value = "下包清单-项目编码")
    private String itemCode;

    @ApiModelProperty(value = "下包清单-项目名称")
    private String itemName;

    @ApiModelProperty(value = "下包清单-项目特征")
    private String itemFeature;

    @ApiModelProperty(value = "下包清单-单位")
    private String itemUnit;

    /**
     * Compared under the label for the second on-site quantity count.
     */
    @ApiModelProperty(value = "下包清单-进场二次点量")
    @FieldDifferenceComparison(name = "进场二次点量")
    private BigDecimal itemNum;

    /**
     * Upper-limit prices follow the contract-price pattern: material and installation unit prices
     * are compared, while the composite price and total are not.
     */
    @ApiModelProperty(value = "上限价-上限材料单价")
    @FieldDifferenceComparison(name = "上限材料单价")
    private BigDecimal upperMaterialPrice;

    @ApiModelProperty(value = "上限价-上限安装单价")
    @FieldDifferenceComparison(name = "上限安装单价")
    private BigDecimal upperFixPrice;

    @ApiModelProperty(value = "上限价-上限综合单价")
    private BigDecimal upperPrice;

    @ApiModelProperty(value = "上限价-上限合价")
    private BigDecimal upperMoney;

    /**
     * The change header and change detail primary keys, which are separate from the detail's own
     * ids above.
     */
    @ApiModelProperty(value = "变更主键")
    private Long changeId;

    @ApiModelProperty(value = "变更子表主键")
    private Long changeBid;

    /**
     * changeType and errorMessage have neither a Swagger label nor a comparison annotation.
     */
    private String changeType;

    private String errorMessage;


    /**
     * The field that the class-level DifferenceComparison annotation names; this class puts no
     * constraint on its String value.
     */
    private String changeFlag;

    /**
     * These material fields carry no labels or comparison annotations, so they are outside the
     * difference check.
     */
    private String mateType;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String materialSpec;

    /**
     * Sequence value held as a BigDecimal rather than an integer type.
     */
    private BigDecimal sequen;

    /**
     * Returns the stored list itself, so a caller that modifies the result changes this object's
     * state.
     */
    public List<CompareDifferenceUtil.FieldDifference> getFieldDifferences() {
        return fieldDifferences;
    }


    public void setFieldDifferences(List<CompareDifferenceUtil.FieldDifference> fieldDifferences) {
        this.fieldDifferences = fieldDifferences;
    }

    /**
     * Package-private and declared after its own accessors; it stays null until
     * setFieldDifferences is called and is not itself marked for comparison.
     */
    List<CompareDifferenceUtil.FieldDifference> fieldDifferences;
    public BigDecimal getSequen() {
        return sequen;
    }

    public void setSequen(BigDecimal sequen) {
        this.sequen = sequen;
    }

    public String getMateType() {
        return mateType;
    }

    public void setMateType(String mateType) {
        this.mateType = mateType;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }


    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }
    public Long getPackUpId() {
        return packUpId;
    }

    public void setPackUpId(Long packUpId) {
        this.packUpId = packUpId;
    }
    public Long getMaterialListId() {
        return materialListId;
    }

    public void setMaterialListId(Long materialListId) {
        this.materialListId = materialListId;
    }
    public Long getEngineeringListId() {
        return engineeringListId;
    }

    public void setEngineeringListId(Long engineeringListId) {
        this.engineeringListId = engineeringListId;
    }
    public Integer getPackUpFlag() {
        return packUpFlag;
    }

    public void setPackUpFlag(Integer packUpFlag) {
        this.packUpFlag = packUpFlag;
    }
    public Integer getMaterialListFlag() {
        return materialListFlag;
    }

    public void setMaterialListFlag(Integer materialListFlag) {
        this.materialListFlag = materialListFlag;
    }
    public Integer getEngineeringListFlag() {
        return engineeringListFlag;
    }

    public void setEngineeringListFlag(Integer engineeringListFlag) {
        this.engineeringListFlag = engineeringListFlag;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    public BigDecimal getContractNum() {
        return contractNum;
    }

    public void setContractNum(BigDecimal contractNum) {
        this.contractNum = contractNum;
    }
    public BigDecimal getCheckEngineeringNum() {
        return checkEngineeringNum;
    }

    public void setCheckEngineeringNum(BigDecimal checkEngineeringNum) {
        this.checkEngineeringNum = checkEngineeringNum;
    }
    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }
    public BigDecimal getFixPrice() {
        return fixPrice;
    }

    public void setFixPrice(BigDecimal fixPrice) {
        this.fixPrice = fixPrice;
    }
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
    public String getBigPackSid() {
        return bigPackSid;
    }

    public void setBigPackSid(String bigPackSid) {
        this.bigPackSid = bigPackSid;
    }
    /**
     * The getter carries ReferSerialTransfer with referCode support-defdoc and the setter carries
     * ReferDeserialTransfer; both annotations stay on the pair when renaming or retyping
     * bigPackId.
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getBigPackId() {
        return bigPackId;
    }

    @ReferDeserialTransfer
    public void setBigPackId(Long bigPackId) {
        this.bigPackId = bigPackId;
    }
    public String getBigPackCode() {
        return bigPackCode;
    }

    public void setBigPackCode(String bigPackCode) {
        this.bigPackCode = bigPackCode;
    }
    public String getBigPackName() {
        return bigPackName;
    }

    public void setBigPackName(String bigPackName) {
        this.bigPackName = bigPackName;
    }
    public String getPuchaseFlag() {
        return puchaseFlag;
    }

    public void setPuchaseFlag(String puchaseFlag) {
        this.puchaseFlag = puchaseFlag;
    }
    public String getMaterialPackSid() {
        return materialPackSid;
    }

    public void setMaterialPackSid(String materialPackSid) {
        this.materialPackSid = materialPackSid;
    }
    /**
     * Same refer pairing as bigPackId, here with referCode ref-zdsmteral-category.
     */
    @ReferSerialTransfer(referCode="ref-zdsmteral-category")
    public Long getMaterialPackId() {
        return materialPackId;
    }

    @ReferDeserialTransfer
    public void setMaterialPackId(Long materialPackId) {
        this.materialPackId = materialPackId;
    }
    public String getMaterialPackCode() {
        return materialPackCode;
    }

    public void setMaterialPackCode(String materialPackCode) {
        this.materialPackCode = materialPackCode;
    }
    public String getMaterialPackName() {
        return materialPackName;
    }

    public void setMaterialPackName(String materialPackName) {
        this.materialPackName = materialPackName;
    }
    /**
     * Same refer pairing, with referCode zds-subType; this applies to the Long engineeringPackId,
     * not to the String Sid.
     */
    @ReferSerialTransfer(referCode="zds-subType")
    public Long getEngineeringPackId() {
        return engineeringPackId;
    }

    @ReferDeserialTransfer
    public void setEngineeringPackId(Long engineeringPackId) {
        this.engineeringPackId = engineeringPackId;
    }
    public String getEngineeringPackSid() {
        return engineeringPackSid;
    }

    public void setEngineeringPackSid(String engineeringPackSid) {
        this.engineeringPackSid = engineeringPackSid;
    }
    public String getEngineeringPackCode() {
        return engineeringPackCode;
    }

    public void setEngineeringPackCode(String engineeringPackCode) {
        this.engineeringPackCode = engineeringPackCode;
    }
    public String getEngineeringPackName() {
        return engineeringPackName;
    }

    public void setEngineeringPackName(String engineeringPackName) {
        this.engineeringPackName = engineeringPackName;
    }
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public String getItemFeature() {
        return itemFeature;
    }

    public void setItemFeature(String itemFeature) {
        this.itemFeature = itemFeature;
    }
    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }
    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }
    public BigDecimal getUpperMaterialPrice() {
        return upperMaterialPrice;
    }

    public void setUpperMaterialPrice(BigDecimal upperMaterialPrice) {
        this.upperMaterialPrice = upperMaterialPrice;
    }
    public BigDecimal getUpperFixPrice() {
        return upperFixPrice;
    }

    public void setUpperFixPrice(BigDecimal upperFixPrice) {
        this.upperFixPrice = upperFixPrice;
    }
    public BigDecimal getUpperPrice() {
        return upperPrice;
    }

    public void setUpperPrice(BigDecimal upperPrice) {
        this.upperPrice = upperPrice;
    }
    public BigDecimal getUpperMoney() {
        return upperMoney;
    }

    public void setUpperMoney(BigDecimal upperMoney) {
        this.upperMoney = upperMoney;
    }
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }
    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

}
