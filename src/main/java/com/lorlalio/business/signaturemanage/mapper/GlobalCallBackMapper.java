/*
 * MyBatis mapper with a single void statement keyed by source bill id that takes a job status and
 * a status.
 */
package com.lorlalio.business.signaturemanage.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GlobalCallBackMapper {

    void tombstoneSignData(@Param("sourceBillId") Long sourceBillId, @Param("jobStatus") Integer jobStatus, @Param("status") Integer status);
}
