package com.lorlalio.foundation.share.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the share centre's cost subjects: the table ejc_share_subject_org (id, name, parent_id).
 */
@Mapper
public interface ShareSubjectOrgMapper {

    @Select("WITH RECURSIVE t AS (SELECT id FROM ejc_share_subject_org WHERE dr = 0 AND name = #{name}"
            + " UNION SELECT s.id FROM ejc_share_subject_org s JOIN t ON s.parent_id = t.id WHERE s.dr = 0) SELECT id FROM t")
    List<Long> selectIdsWithBelow(@Param("name") String name);
}
