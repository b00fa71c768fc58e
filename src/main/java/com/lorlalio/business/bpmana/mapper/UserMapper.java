/*
 * A MyBatis mapper that, besides the inherited CRUD, writes one user column and runs a paged role
 * query returning UserRoleVO rows.
 */
package com.lorlalio.business.bpmana.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.UserRoleVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface UserMapper extends BaseCrudMapper<BpmUserAnaEntity> {

    /**
     * Writes status into dingding_id of the ejc_idm_user row whose id equals userId, with the
     * schema named in the SQL. MyBatis turns the affected-row count into the boolean, which is
     * true when at least one row changed.
     */
    @Update("update `ejc-idm`.`ejc_idm_user` set dingding_id = #{status} where id=#{userId}")
    boolean updateUserAuth(@Param("userId") String userId, @Param("status") String status);

    List<UserRoleVO> queryUserByRole(Page<UserRoleVO> page, @Param("ew") QueryWrapper wrapper);
}
