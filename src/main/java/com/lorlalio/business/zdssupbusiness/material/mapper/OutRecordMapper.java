/*
 * MyBatis mapper for OutRecordEntity that adds a cascade delete of a record and its sub rows, plus
 * paired count and list queries over filter maps built by the caller.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.picout.vo.RecordReturnVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRecordMapper extends BaseCrudMapper<OutRecordEntity> {

    /**
     * One call runs two statements with the same id, first removing the record row and then the
     * sub rows matched on out_store_id, so the connection must accept several statements in one
     * call.
     */
    @Delete("delete from ejc_supbusiness_out_record where id = #{id}; " +
            "delete from ejc_supbusiness_out_record_sub where out_store_id = #{id}")
    Boolean deleteOutStore(Long id);

    Long countContract(Map<String,Object> record);
    List<RecordReturnVO> queryContractList(Map<String,Object> record);
    Long countProject(Map<String,Object> record);
    List<RecordReturnVO> queryProjectList(Map<String,Object> record);
}
