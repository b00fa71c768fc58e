/*
 * Holds the filters for a package-cut list query: a project id, three yes/no flags and the big
 * package's id, code and name, each described by a Swagger annotation for API docs. Setters store
 * values as given and getters return them, with no checks or derived state.
 */
package com.lorlalio.business.zdscost.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "切包清单查询")
public class BudgetProjectDetailQueryVO implements Serializable {
    /**
     * Fixed version id that Java serialization compares when reading a stored or sent instance
     * back.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目")
    private Long projectId;
    /**
     * The three flags are boxed Integer, so each may be null when a caller leaves it unset; the 1
     * or 0 meaning is documented here but not checked.
     */
    @ApiModelProperty(value = "是否上包清单，1是0否")
    private Integer packUpFlag;
    @ApiModelProperty(value = "是否材料清单，1是0否")
    private Integer materialListFlag;
    @ApiModelProperty(value = "是否工程清单，1是0否")
    private Integer engineeringListFlag;
    /**
     * Kept as a String, unlike the Long project id.
     */
    @ApiModelProperty(value="切包情况-大包id")
    private String bigPackId;
    @ApiModelProperty(value="切包情况-大包编码")
    private String bigPackCode;
    @ApiModelProperty(value="切包情况-大包名称")
    private String bigPackName;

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
