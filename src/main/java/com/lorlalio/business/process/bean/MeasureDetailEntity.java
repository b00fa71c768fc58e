/*
 * Maps one row of the ejc_prosub_measure_detail table for MyBatis-Plus, binding each field to its
 * column by @TableField on top of BaseEntity's fields. A row ties a contract list item to
 * quantities, unit prices and amounts, and measureId links it to another record. The list item is
 * described by contract id, name, code, type, supplement flag, document ids, list id and list
 * name. The class only stores values: it derives no amount and checks nothing, so whatever writes
 * a row must keep the quantities, prices and money fields consistent.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 分包计量明细实体类
 */
@TableName("ejc_prosub_measure_detail")
public class MeasureDetailEntity extends BaseEntity {

	/**
	 * Fixes the Java serialization version so that adding or reordering fields does not change it
	 * by itself; it matters only when instances are serialized.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Field names differ from column names only by naming style, and the explicit mapping keeps
	 * each column binding fixed even if a field is renamed.
	 */
	@TableField("list_contract_id")
    private Long listContractId;
	
    @TableField("list_contract_name")
	private String listContractName;
	
	@TableField("list_contract_code")
    private String listContractCode;
	
	/**
	 * listContractType and listSupplementFlag are Integer codes whose allowed values are not
	 * constrained in this class.
	 */
	@TableField(value = "list_contract_type")
	private Integer listContractType;
	
	@TableField(value = "list_supplement_flag")
	private Integer listSupplementFlag;
	
	@TableField(value = "doc_category_id")
	private Long docCategoryId;
	
	@TableField(value = "doc_id")
	private Long docId;	
	
	@TableField(value = "list_id")
	private Long listId;
	
	@TableField(value = "list_name")
	private String listName;

	@TableField(value = "work_content")
	private String workContent;
	
	@TableField(value = "unit")
	private String unit;
	
	@TableField(value = "measure_rule")
	private String measureRule;
	
	/**
	 * workNum, totalMeasure and measure are separate quantity columns. Nothing in this class
	 * computes one from another, so a change to one leaves the others untouched.
	 */
	@TableField(value = "work_num")
	private BigDecimal workNum;
	
	/**
	 * taxPrice and price are stored side by side with listTaxRate. No code here converts between
	 * them, so callers must supply both.
	 */
	@TableField(value = "tax_price")
	private BigDecimal taxPrice;
	
	@TableField(value = "price")
	private BigDecimal price;	
	
	@TableField(value = "total_measure")
	private BigDecimal totalMeasure;
	
	@TableField(value = "measure")
	private BigDecimal measure;
	
	/**
	 * listTaxMny, listMny and listTax are three separately stored amounts, not computed getters.
	 * Any relation between them holds only if the writer sets all three together.
	 */
	@TableField(value = "list_tax_mny")
	private BigDecimal listTaxMny;
	
	@TableField(value = "list_mny")
	private BigDecimal listMny;
	
	@TableField(value = "list_tax")
	private BigDecimal listTax;
	
	/**
	 * 税率
	 */
	@TableField(value = "list_tax_rate")
	private BigDecimal listTaxRate;
	


	/**
	 * measureId is declared last, but its getter and setter sit second among the accessors, so
	 * accessor order does not follow field order.
	 */
	@TableField(value = "measure_id")
	private Long measureId;

	public Long getListContractId() {
        return listContractId;
    }

    public void setListContractId(Long listContractId) {
        this.listContractId = listContractId;
    }
    
    
    public Long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Long measureId) {
        this.measureId = measureId;
    }

    public String getListContractName() {
        return listContractName;
    }

    public void setListContractName(String listContractName) {
        this.listContractName = listContractName;
    }

    public String getListContractCode() {
        return listContractCode;
    }

    public void setListContractCode(String listContractCode) {
        this.listContractCode = listContractCode;
    }

    public Integer getListContractType() {
        return listContractType;
    }

    public void setListContractType(Integer listContractType) {
        this.listContractType = listContractType;
    }

    public Integer getListSupplementFlag() {
        return listSupplementFlag;
    }

    public void setListSupplementFlag(Integer listSupplementFlag) {
        this.listSupplementFlag = listSupplementFlag;
    }

    public Long getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getListId() {
        return listId;
    }

    public void setListId(Long listId) {
        this.listId = listId;
    }

    public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public String getWorkContent() {
		return workContent;
	}

	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}

	public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMeasureRule() {
        return measureRule;
    }

    public void setMeasureRule(String measureRule) {
        this.measureRule = measureRule;
    }

    public BigDecimal getWorkNum() {
        return workNum;
    }

    public void setWorkNum(BigDecimal workNum) {
        this.workNum = workNum;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotalMeasure() {
        return totalMeasure;
    }

    public void setTotalMeasure(BigDecimal totalMeasure) {
        this.totalMeasure = totalMeasure;
    }

    public BigDecimal getMeasure() {
        return measure;
    }

    public void setMeasure(BigDecimal measure) {
        this.measure = measure;
    }

    public BigDecimal getListTaxMny() {
        return listTaxMny;
    }

    public void setListTaxMny(BigDecimal listTaxMny) {
        this.listTaxMny = listTaxMny;
    }

    public BigDecimal getListMny() {
        return listMny;
    }

    public void setListMny(BigDecimal listMny) {
        this.listMny = listMny;
    }

    public BigDecimal getListTax() {
        return listTax;
    }

    public void setListTax(BigDecimal listTax) {
        this.listTax = listTax;
    }

    /**
     * The tax rate is stored as the BigDecimal it is given, and this class does not fix its scale
     * as a fraction or a percent.
     */
    public BigDecimal getListTaxRate() {
        return listTaxRate;
    }

    public void setListTaxRate(BigDecimal listTaxRate) {
        this.listTaxRate = listTaxRate;
    }


}
