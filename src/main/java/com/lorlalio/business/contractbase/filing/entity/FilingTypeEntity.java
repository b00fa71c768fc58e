/*
 * Maps one row of ejc_conbase_filing_type through MyBatis-Plus. Each row links a contract sub type
 * to the settings the filing service reads: the comma-separated bill type codes whose filing
 * status gets updated, and the table, database, columns and project used to fetch contract details
 * from another service. Rows can refer to a parent through pid and p_name and flag children
 * through is_children. Apart from the serialization id, the class holds only fields with their
 * plain getters and setters.
 */
package com.lorlalio.business.contractbase.filing.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_conbase_filing_type")
public class FilingTypeEntity extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiling, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = -2614244573333772246L;
    /**
     * 父级id
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 是否有子级
     */
    @TableField(value = "is_children")
    private Integer isChildren;
    /**
     * 父级名称
     */
    @TableField(value = "p_name")
    private String pName;
    /**
     * 字典名称
     */
    @TableField(value = "filing_type_name")
    private String filingTypeName;
    /**
     * 字典id-树形代码前端处理回填
     */
    private String innerCode;

    /**查询业务标志**/
    @TableField(value = "source_query_bill_type")
    private String sourceQueryBillType;
    /**更新业务标志(逗号分割多个)**/
    @TableField(value = "source_update_bill_type")
    private String sourceUpdateBillType;
    /**
     * 查询数据字段
     */
    @TableField(value = "query_columns")
    private String queryColumns;
    /**
     * 查询数据库名
     */
    @TableField(value = "query_database_name")
    private String queryDatabaseName;
    /**
     * 查询参数
     */
    @TableField(value = "query_parameter")
    private String queryParameter;
    /**
     * 查询表名称
     */
    @TableField(value = "query_table_name")
    private String queryTableName;
    /**
     * 查询项目名
     */
    @TableField(value = "query_project_name")
    private String queryProjectName;
    /**
     * 查询url
     */
    @TableField(value = "query_url")
    private String queryUrl;
    /**备注--中间数据存储方式**/
    @TableField(value = "memo")
    private String memo;
    /**
     * 编码规则code
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 合同子类型
     */
    @TableField(value = "contract_sub_type")
    private String contractSubType;


    /**
     * Both the API controller and queryContractDetail look up a filing type by matching this value
     * against column contract_sub_type; queryContractDetail takes only the first match.
     */
    public String getContractSubType() {
        return contractSubType;
    }

    public void setContractSubType(String contractSubType) {
        this.contractSubType = contractSubType;
    }

    /**
     * Used twice in queryContractDetail: as the path segment after common.env.base-host in the
     * query URL, and again as projectName in the request body.
     */
    public String getQueryProjectName() {
        return queryProjectName;
    }

    public void setQueryProjectName(String queryProjectName) {
        this.queryProjectName = queryProjectName;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getSourceQueryBillType() {
        return sourceQueryBillType;
    }

    public void setSourceQueryBillType(String sourceQueryBillType) {
        this.sourceQueryBillType = sourceQueryBillType;
    }

    /**
     * The controller copies this into ContractFilingEntity, and updateFilingStatus splits it on
     * commas without trimming, sending one remote update per code. "A,B" gives two calls, while
     * "A, B" looks up the code " B".
     */
    public String getSourceUpdateBillType() {
        return sourceUpdateBillType;
    }

    public void setSourceUpdateBillType(String sourceUpdateBillType) {
        this.sourceUpdateBillType = sourceUpdateBillType;
    }

    /**
     * queryColumns, queryDatabaseName and queryTableName are passed unchanged as columns,
     * databaseName and tableName to the remote pubQuery/queryBillMap call.
     */
    public String getQueryColumns() {
        return queryColumns;
    }

    public void setQueryColumns(String queryColumns) {
        this.queryColumns = queryColumns;
    }

    public String getQueryDatabaseName() {
        return queryDatabaseName;
    }

    public void setQueryDatabaseName(String queryDatabaseName) {
        this.queryDatabaseName = queryDatabaseName;
    }

    public String getQueryParameter() {
        return queryParameter;
    }

    public void setQueryParameter(String queryParameter) {
        this.queryParameter = queryParameter;
    }

    public String getQueryTableName() {
        return queryTableName;
    }

    public void setQueryTableName(String queryTableName) {
        this.queryTableName = queryTableName;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public Integer getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(Integer isChildren) {
        this.isChildren = isChildren;
    }

    /**
     * The controller copies this name into ContractFilingEntity. updateFilingStatus writes
     * change_filing_status instead of filing_status when the name contains 变更.
     */
    public String getFilingTypeName() {
        return filingTypeName;
    }

    public void setFilingTypeName(String filingTypeName) {
        this.filingTypeName = filingTypeName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
