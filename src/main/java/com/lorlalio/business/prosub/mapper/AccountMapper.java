package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.business.prosub.bean.AccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * All three queries keep only rows with dr = 0 and bill_state in (1,3), and they repeat the same
 * project filter: an income contract of at least 2000000 and business_status = 2. Change a
 * threshold in all of them, or the warnings stop matching the same projects. The `ejc-proincome`
 * and `ejc-promarket` tables are read from other schemas, so the connection needs access to them.
 * The windows use the database's CURDATE and include today: run on the 10th, the 3-day window
 * keeps rows created on the 7th through the 10th. Rows with a null date are never returned.
 */
@Mapper
public interface AccountMapper extends BaseCrudMapper<AccountEntity> {
    /**
     * Ledger entries created in the last 3 days for active projects with a registered
     * income contract of at least 2,000,000.
     */
    @Select("SELECT * FROM `ejc_prosub_account`\n" +
            "where dr = 0 and bill_state in (1,3)\n" +
            "and DATE_SUB(CURDATE(), INTERVAL 3 DAY) <= date(create_time)\n" +
            "and project_id in (\n" +
            "select project_id from `ejc-proincome`.ejc_income_contract_register where dr = 0 and bill_state in (1,3) and contract_tax_mny >= 2000000\n" +
            ") and project_id in (\n" +
            "select id from `ejc-promarket`.ejc_promarket_project_set where dr = 0 and bill_state in (1,3) and business_status = 2\n" +
            ")")
    List<AccountEntity> accountCreateWarn();

    /**
     * Ledger entries in the given processing states whose solution date falls within the
     * last 2 days, for the same set of projects as {@link #accountCreateWarn()}.
     */
    @Select("SELECT * FROM `ejc_prosub_account`\n" +
            "where dr = 0 and bill_state in (1,3) and processing_status in (1597414811027640322,1597414847241261057)\n" +
            "and DATE_SUB(CURDATE(), INTERVAL 2 DAY) <= date(solutions_date)\n" +
            "and project_id in (\n" +
            "select project_id from `ejc-proincome`.ejc_income_contract_register where dr = 0 and bill_state in (1,3) and contract_tax_mny >= 2000000\n" +
            ") and project_id in (\n" +
            "select id from `ejc-promarket`.ejc_promarket_project_set where dr = 0 and bill_state in (1,3) and business_status = 2\n" +
            ")")
    List<AccountEntity> accountUpdateWarn();

    /**
     * Active projects with a large income contract that have neither an oldjob registration
     * nor a deduction committed within the last 62 days.
     */
    @Select("select * from `ejc-promarket`.ejc_promarket_project_set where dr = 0 and bill_state in (1,3) and business_status = 2\n" +
            "and id in (select project_id from `ejc-proincome`.ejc_income_contract_register where dr = 0 and bill_state in (1,3) and contract_tax_mny >= 2000000)\n" +
            "and id not in (SELECT project_id FROM `ejc_prosub_oldjob_registration`\n" +
            "where dr = 0 and bill_state in (1,3) and DATE_SUB(CURDATE(), INTERVAL 62 DAY) <= date(commit_date)\n" +
            "GROUP BY project_id)\n" +
            "and id not in (SELECT project_id FROM `ejc_prosub_deduction`\n" +
            "where dr = 0 and bill_state in (1,3) and DATE_SUB(CURDATE(), INTERVAL 62 DAY) <= date(commit_date)\n" +
            "GROUP BY project_id)")
    List<ProjectSetVO> noDeductionWarn();

}
