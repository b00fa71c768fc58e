/*
 * Maps ejc_outrmat_contract_record, a signed and dated record of the contract named by
 * contract_id. It also carries daily-rent and month-rent rows as in-memory lists that are not
 * columns of the table.
 */
package com.lorlalio.business.outrmat.contract.bean;

import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract_record")
public class OutRmatContractRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so JSON carries no time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("change_date")
    private Date changeDate;

    /**
     * exist = false means MyBatis-Plus neither selects nor writes these lists, so rows placed in
     * them are not stored with the record row.
     */
    @TableField(exist = false)
    private List<OutRmatContractRecordDailyRentEntity> dailyRentList;

    @TableField(exist = false)
    private List<OutRmatContractRecordMonthRentEntity> monthRentList;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    @TableField("contract_id")
    private Long contractId;
}
