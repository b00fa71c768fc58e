/*
 * Declares the MyBatis mapper for 评标记录 rows, with two read queries and one write. selectDetail
 * groups live rows by supplier_id and takes MAX(supplier_name), so a supplier whose rows carry
 * different names gets the greatest one. selectBySupplier orders by supplier_id then id, so each
 * supplier's rows stay next to each other in a stable order.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffRecordEntity;
import com.lorlalio.business.tender.stuff.vo.StuffRecordVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 评标记录 Mapper
 */
@Mapper
public interface StuffRecordMapper extends BaseCrudMapper<StuffRecordEntity> {

    /** One row for each supplier that live records score. */
    @Select("SELECT supplier_id, MAX(supplier_name) supplier_name FROM ejc_tender_stuff_record WHERE dr = 0 GROUP BY supplier_id ORDER BY supplier_id")
    List<StuffRecordVO> selectDetail();

    /** An expert's live records of one document, a supplier's together. */
    @Select("SELECT * FROM ejc_tender_stuff_record WHERE employee_id = #{employeeId} AND document_id = #{documentId} AND dr = 0 ORDER BY supplier_id, id")
    List<StuffRecordVO> selectBySupplier(@Param("employeeId") Long employeeId, @Param("documentId") Long documentId);

    /**
     * Filters on id alone, with no dr = 0 check, so it also changes a row already marked deleted.
     */
    @Update("UPDATE ejc_tender_stuff_record SET bill_state = #{state} WHERE id = #{billId}")
    void updateBillState(@Param("billId") Long billId, @Param("state") Integer state);
}
