package com.lorlalio.business.supbusiness.promaterial.reconciliation.mapper;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 消耗材（混凝土）对账单表 Mapper 接口
 *
 */
@Mapper
public interface ReconciliationMapper extends BaseCrudMapper<ReconciliationEntity> {

    /**
     * 删除对账单，明细、汇总一并删除
     * @return
     */
    @Delete("delete from ejc_promaterial_reconciliation where id = #{id} ;"
            +"delete from ejc_promaterial_reconciliation_collect where reconciliation_id = #{id};"
            +"delete from ejc_promaterial_reconciliation_detail where reconciliation_id = #{id}")
    Boolean deleteReconciliation(Long id);

}
