/*
 * MyBatis mapper for Imgprog that adds an insert, a day-filtered status query, a listing query and
 * per-pkHzGrap count and delete statements on top of BaseCrudMapper.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.Imgprog;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ImgprogMapper extends BaseCrudMapper<Imgprog> {

    boolean insertImgprog(Imgprog imgprog);

    List<Map> selectStatus(@Param("day") Integer day);

    List<Map> getSyncImgList();

    /**
     * These three deletes share the pkHzGrap key but are separate statements.
     */
    void delSyncImg(@Param("pkHzGrap") String pkHzGrap);

    void delSyncImgB(@Param("pkHzGrap") String pkHzGrap);

    void delSyncGrapCut(@Param("pkHzGrap") String pkHzGrap);


    Integer getSyncImg(@Param("pkHzGrap") String pkHzGrap);
}
