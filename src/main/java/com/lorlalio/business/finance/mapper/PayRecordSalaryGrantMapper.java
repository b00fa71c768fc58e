/*
 * MyBatis mapper for salary-grant payment records with two list queries. Both take a QueryWrapper
 * bound as "ew", a salaryMonth string and a Page bound by name.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import java.util.List;
import com.lorlalio.business.finance.vo.PayRecordSalaryGrantVO;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.finance.bean.PayRecordSalaryGrantEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PayRecordSalaryGrantMapper extends BaseCrudMapper<PayRecordSalaryGrantEntity> {

    /**
     * The Page here is annotated as page and comes last, whereas PayContractMapper's paged queries
     * pass it first and unannotated.
     */
    List<PayRecordSalaryGrantVO> querySalaryGrantVOPage(@Param("ew") QueryWrapper wrapper, @Param("salaryMonth") String salaryMonth, @Param("page") Page<PayRecordSalaryGrantVO> page);

    /**
     * Takes the same three parameters as querySalaryGrantVOPage plus a workerIds list for the
     * statement to expand.
     */
    List<PayRecordSalaryGrantVO> queryTeamSalaryGrantList(@Param("ew") QueryWrapper wrapper, @Param("salaryMonth") String salaryMonth, @Param("page") Page<PayRecordSalaryGrantVO> page, @Param("workerIds") List<Long> workerIds);
}
