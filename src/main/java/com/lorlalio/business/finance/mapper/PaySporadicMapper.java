/*
 * MyBatis mapper for PaySporadicEntity. It adds a paged list query with a flag, and fetchSjzcje,
 * which takes a project id and an optional bill id to exclude.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import java.math.BigDecimal;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PaySporadicMapper extends BaseCrudMapper<PaySporadicEntity> {


    /**
     * The rows are paged by the Page and filtered by the wrapper under "ew". The flag goes to the
     * SQL unchanged.
     */
    List<PaySporadicVO> queryPageList(Page<PaySporadicVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    /** 项目实际支出金额（生效的单据），billId 不为空时除去该单据 */
    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("billId") Long billId);
}
