/*
 * MyBatis mapper for temporary use record entities. It adds to the inherited CRUD statements one
 * delete that also removes the record's child rows.
 */
package com.lorlalio.business.supbusiness.proequipment.use.mapper;

import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryUseRecordMapper extends BaseCrudMapper<TemporaryUseRecordEntity> {

    /**
     * Removes the record by id and then its _sub rows by pid in a single call, so the connection
     * must allow several statements per execution.
     */
    @Delete("delete from ejc_proequipment_temporary_use_record where id = #{id} ;delete from ejc_proequipment_temporary_use_record_sub where pid = #{id}")
    boolean deleteData(Long id);
}
