package com.lorlalio.business.zdssupbusiness.supbid.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeEntity;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The supplier's lists of the latest inquiry rounds: tenantId and supUserId are the caller (the
 * supplier's tenant and its linker), the wrapper filters the notice columns and the caller's
 * sign-up (signStatus, supSignStatus), the page pages them.
 */
@Mapper
public interface NoticeMapper extends BaseCrudMapper<NoticeEntity> {

    /** Rounds still open where the caller's sign-up waits for its quote. */
    List<NoticeVO> queryHomeList(@Param("ew") QueryWrapper<NoticeEntity> wrapper, @Param("tenantId") Long tenantId,
                                 @Param("supUserId") Long supUserId, IPage<NoticeEntity> page);

    /** The portal's inquiry notices: every latest round that is not terminated. */
    List<NoticeVO> queryHomeNoticeList(@Param("ew") QueryWrapper<NoticeEntity> wrapper, IPage<NoticeEntity> page);

    /** The portal's award notices: the rounds that have ended with an award. */
    List<NoticeVO> queryHomeWinBidList(@Param("ew") QueryWrapper<NoticeEntity> wrapper, IPage<NoticeEntity> page);

    /** Rounds the caller has signed up for, whatever the state of its sign-up. */
    List<NoticeVO> queryInvitation(@Param("ew") QueryWrapper<NoticeEntity> wrapper, @Param("tenantId") Long tenantId,
                                   @Param("supUserId") Long supUserId, IPage<NoticeEntity> page);

    /** Open rounds, with the caller's sign-up where it has one. */
    List<NoticeVO> querySigns(@Param("ew") QueryWrapper<NoticeEntity> wrapper, @Param("tenantId") Long tenantId,
                              @Param("supUserId") Long supUserId, IPage<NoticeEntity> page);
}
