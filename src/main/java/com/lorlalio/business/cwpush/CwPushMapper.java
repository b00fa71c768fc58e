/*
 * Declares the three MyBatis statements whose CwPushEntity lists the push controller converts and
 * forwards.
 */
package com.lorlalio.business.cwpush;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CwPushMapper {

    List<CwPushEntity> selectCwPushList();

    List<CwPushEntity> updateCwPushList();

    List<CwPushEntity> selectCwPushListWithMonth(String ywdate);

}
