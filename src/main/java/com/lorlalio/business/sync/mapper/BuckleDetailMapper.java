/*
 * MyBatis mapper for BuckleDetail rows that extends BaseCrudMapper with custom statements: inserts
 * for BuckleDetail and OutContract, counts and deletes keyed by pkOdd, and Map-row queries
 * filtered by day and cons.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.BuckleDetail;
import com.lorlalio.business.sync.bean.OutContract;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BuckleDetailMapper extends BaseCrudMapper<BuckleDetail> {

    /**
     * Takes one BuckleDetail per call, not a list, and returns a boolean result.
     */
    boolean batchInsert(BuckleDetail buckleDetail);

    boolean insertOutContract(OutContract buckleDetail);

    /**
     * Rows come back as raw Maps, so the result columns become the keys callers read.
     */
    List<Map> selectStatus(@Param("day") Integer day, @Param("cons") String cons);

    List<Map> select();

    Integer getOutContract(@Param("pkOdd") String pkOdd);

    Integer getBuckleList(@Param("pkOdd") String pkOdd);

    void delOutContract(@Param("pkOdd") String pkOdd);

    void delBuckleList(@Param("pkOdd") String pkOdd);

    List<Map> selectRedirect(@Param("day") Integer day, @Param("cons") String cons);

    void delById(@Param("pkBuckleDetail") String pkBuckleDetail);

}
