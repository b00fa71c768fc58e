/*
 * Maps one team detail row under a registration in ejc_prosub_oldjob_registration_team_detail
 * through MyBatis-Plus. registrationId points at the owning registration and teamId at the team.
 * The team contract and its detail line are copied in as id, name, code and amount fields rather
 * than joined. Only fields and accessors are present, so no amount is computed or checked here.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 劳务登记班组明细实体类
 */
@TableName("ejc_prosub_oldjob_registration_team_detail")
public class RegistrationTeamEntity extends BaseEntity {

	/**
	 * Keeps the serialization version constant across edits; it only matters when instances are
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
	 * 登记单id
	 */
    @TableField(value = "registration_id")
	private Long registrationId;
    

	/**
	 * 劳务班组
	 */
	@TableField(value = "team_id")
	private Long teamId;

	/**
	 * 班组合同详情id
	 */
	@TableField(value = "team_detail_id")
	private Long teamDetailId;


	/**
	 * 班组合同详情名称
	 */
	@TableField(value = "team_detail_name")
	private String teamDetailName;
	

	/**
	 * 班组合同详情未税
	 */
	@TableField(value = "team_mny")
	private BigDecimal teamMny;
	

	/**
	 * 班组合同详情含税
	 */
	@TableField(value = "team_tax_mny")
	private BigDecimal teamTaxMny;
	

	/**
	 * 班组合同详情税额
	 */
	@TableField(value = "team_tax")
	private BigDecimal teamTax;
	

	/**
	 * 班组合同id
	 */
	@TableField(value = "team_contract_id")
	private Long teamContractId;
	

	/**
	 * 班组合同name
	 */
	@TableField(value = "team_contract_name")
	private String teamContractName;
	

	/**
	 * 班组合同code
	 */
	@TableField(value = "team_contract_code")
	private String teamContractCode;
	

	/**
	 * 税率
	 */
	@TableField(value = "team_tax_rate")
	private BigDecimal teamTaxRate;
	
	/**
	 * teamTaxRate's accessors come first, although the field is declared last.
	 */
	public BigDecimal getTeamTaxRate() {
        return teamTaxRate;
    }

    public void setTeamTaxRate(BigDecimal teamTaxRate) {
        this.teamTaxRate = teamTaxRate;
    }

    public Long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(Long registrationId) {
        this.registrationId = registrationId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getTeamDetailId() {
        return teamDetailId;
    }

    public void setTeamDetailId(Long teamDetailId) {
        this.teamDetailId = teamDetailId;
    }

    public String getTeamDetailName() {
        return teamDetailName;
    }

    public void setTeamDetailName(String teamDetailName) {
        this.teamDetailName = teamDetailName;
    }

    /**
     * teamMny, teamTaxMny and teamTax are stored as given. The class never derives teamTax from
     * the other two or from teamTaxRate, so updating one leaves the rest stale unless the caller
     * sets them together.
     */
    public BigDecimal getTeamMny() {
        return teamMny;
    }

    public void setTeamMny(BigDecimal teamMny) {
        this.teamMny = teamMny;
    }

    public BigDecimal getTeamTaxMny() {
        return teamTaxMny;
    }

    public void setTeamTaxMny(BigDecimal teamTaxMny) {
        this.teamTaxMny = teamTaxMny;
    }

    public BigDecimal getTeamTax() {
        return teamTax;
    }

    public void setTeamTax(BigDecimal teamTax) {
        this.teamTax = teamTax;
    }

    /**
     * teamContractId, teamContractName and teamContractCode are a stored copy of the contract's
     * identity. A change to the contract elsewhere does not refresh them through this class.
     */
    public Long getTeamContractId() {
        return teamContractId;
    }

    public void setTeamContractId(Long teamContractId) {
        this.teamContractId = teamContractId;
    }

    public String getTeamContractName() {
        return teamContractName;
    }

    public void setTeamContractName(String teamContractName) {
        this.teamContractName = teamContractName;
    }

    public String getTeamContractCode() {
        return teamContractCode;
    }

    public void setTeamContractCode(String teamContractCode) {
        this.teamContractCode = teamContractCode;
    }


    
}
