/*
 * Carries the filters for a query over a project's budget list detail ("切包清单查询", the pack-split
 * list query): project identifiers, three list-type flags, the big-pack selection, a free-text
 * condition, paging, and material-pack and detail-id selections. Every field is a wrapper type or
 * String with a plain getter and setter, and there are no defaults or validation. Any filter the
 * caller never sets therefore stays null, and the consuming code must treat null as "not given".
 * Serializable lets it travel as a whole object.
 */
package com.lorlalio.business.zdscost.vo.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("切包清单查询")
public class BudgetProjectDetailQueryVO implements Serializable {
    /**
     * Pinning the serial version to 1L keeps Java serialization from computing a new one whenever
     * the class changes shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Two project identifiers sit side by side: the ERP id as a String and the project id as a
     * Long; nothing here keeps them consistent.
     */
    @ApiModelProperty(value = "erp项目id")
    private String projectSid;
    @ApiModelProperty(value = "项目")
    private Long  projectId;
    /**
     * The flags are Integer, so null means the filter is absent. The "1 yes, 0 no" rule is only
     * documented; any other int is accepted.
     */
    @ApiModelProperty(value = "是否上包清单，1是0否")
    private  Integer packUpFlag;
    @ApiModelProperty(value = "是否材料清单，1是0否")
    private  Integer  materialListFlag;
    @ApiModelProperty(value = "是否工程清单，1是0否")
    private  Integer engineeringListFlag;
    /**
     * The big pack is identified three ways (id, code, name), all as Strings, and none is
     * required.
     */
    @ApiModelProperty(value = "切包情况-大包id")
    private  String bigPackId;
    @ApiModelProperty(value = "切包情况-大包编码")
    private  String bigPackCode;
    @ApiModelProperty(value = "切包情况-大包名称")
    private  String bigPackName;

    /**
     * A single free-form condition string is stored as given, with no trimming or parsing here.
     */
    @ApiModelProperty(value = "查询条件")
    private  String  paramStr;

    /**
     * Page number and rows per page have no default, so each stays null when omitted.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageIndex;

    @ApiModelProperty(value = "每页行数")
    private Integer pageSize;

    /**
     * Material pack ids and codes are single Strings here, unlike the List<String> used in
     * PackageQueryVO.
     */
    @ApiModelProperty(value = "材料包ids")
    private String materialPackIds;

    @ApiModelProperty(value = "材料包codes")
    private String materialPackCodes;

    /**
     * Several detail ids are packed into one String, described as comma-separated; splitting is
     * left to whoever reads it.
     */
    @ApiModelProperty(value = "清单明细ids===”,“分割")
    private  String budgetDetailIds;

    public String getMaterialPackCodes() {
        return materialPackCodes;
    }

    public void setMaterialPackCodes(String materialPackCodes) {
        this.materialPackCodes = materialPackCodes;
    }

    public String getBudgetDetailIds() {
        return budgetDetailIds;
    }

    public void setBudgetDetailIds(String budgetDetailIds) {
        this.budgetDetailIds = budgetDetailIds;
    }

    public String getMaterialPackIds() {
        return materialPackIds;
    }

    public void setMaterialPackIds(String materialPackIds) {
        this.materialPackIds = materialPackIds;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getProjectSid() {
        return projectSid;
    }

    public void setProjectSid(String projectSid) {
        this.projectSid = projectSid;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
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

    public String getBigPackId() {
        return bigPackId;
    }

    public void setBigPackId(String bigPackId) {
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
}
