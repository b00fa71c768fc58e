/*
 * Mapper for CheckEntity with two added statements: a single-row lookup that returns a
 * SourceBliVO, and a joined delete that removes a check row together with its detail rows.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.vo.SourceBliVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    /**
     * With a single-object return, MyBatis yields null when no row matches and throws when more
     * than one row comes back.
     */
    SourceBliVO getSourceBliVO(@Param("supplierId")Long supplierId,@Param("orgIds") List<Long> orgIds,@Param("dateIn") String dateIn);

    /**
     * MySQL multi-table delete. The LEFT JOIN lets a check with no detail rows still be deleted,
     * and MyBatis returns true when any row went, for example one check plus three details gives
     * four rows.
     */
    @Delete("DELETE m,s FROM ejc_prormat_check m LEFT JOIN ejc_prormat_check_detail s ON m.id = s.check_id WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);
}
