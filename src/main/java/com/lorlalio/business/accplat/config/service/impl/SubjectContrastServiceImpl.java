/*
 * Builds one subject contrast for the current tenant as nested VOs: the header row found by
 * category code, its detail rows, and each detail's influence rows. Two extra queries, each
 * filtered only by the header id, fetch every detail and every influence value at once. The
 * influence values are then grouped by detail id in memory and attached to their details, so the
 * method runs three queries however many details there are.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.config.bean.SubjectContrastDetailEntity;
import com.lorlalio.business.accplat.config.bean.SubjectContrastDetailInfluenceEntity;
import com.lorlalio.business.accplat.config.bean.SubjectContrastEntity;
import com.lorlalio.business.accplat.config.mapper.SubjectContrastDetailInfluenceMapper;
import com.lorlalio.business.accplat.config.mapper.SubjectContrastDetailMapper;
import com.lorlalio.business.accplat.config.mapper.SubjectContrastMapper;
import com.lorlalio.business.accplat.config.service.ISubjectContrastService;
import com.lorlalio.business.accplat.config.vo.SubjectContrastDetailInfluenceVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastDetailVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subjectContrastService")
public class SubjectContrastServiceImpl extends BaseServiceImpl<SubjectContrastMapper, SubjectContrastEntity> implements ISubjectContrastService {

    /**
     * Used only to read detail rows by contrast id; the header itself goes through the inherited
     * service methods.
     */
    @Autowired
    private SubjectContrastDetailMapper detailMapper;
    /**
     * Reads the influence rows of a whole contrast in one query; they are matched to details
     * afterwards by detail id.
     */
    @Autowired
    private SubjectContrastDetailInfluenceMapper detailInfluenceMapper;

    /**
     * The tenant's contrast of the category, with its details and each detail's influence values.
     */
    @Override
    public SubjectContrastVO getOneBySubjectCategoryCode(String subjectCategoryCode) {
        LambdaQueryWrapper<SubjectContrastEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SubjectContrastEntity::getSubjectCategoryCode, subjectCategoryCode);
        // Scopes the header to the caller's tenant; the detail and influence queries below carry
        // no tenant filter and reach the right rows only through the header id.
        wrapper.eq(SubjectContrastEntity::getTenantId, InvocationInfoProxy.getTenantid());
        SubjectContrastEntity entity = this.getOne(wrapper);
        // A category with no contrast for this tenant raises a BusinessException naming the code
        // instead of returning null.
        if (entity == null) {
            throw new BusinessException("科目分类【编码：" + subjectCategoryCode + "】未设置科目对照！");
        }
        SubjectContrastVO vo = BeanMapper.map(entity, SubjectContrastVO.class);
        // Every detail of the header, in no specified order, since the query sets no sort.
        List<SubjectContrastDetailEntity> details = detailMapper.selectList(new LambdaQueryWrapper<SubjectContrastDetailEntity>()
                .eq(SubjectContrastDetailEntity::getContrastId, entity.getId()));
        // Influence rows are keyed by contrast id, so one query fetches them all, and groupingBy
        // then builds a detailId-to-list map; for example, rows with detail ids 7, 7 and 9 give
        // {7=[two rows], 9=[one row]}. Every row needs a detailId, because groupingBy throws
        // NullPointerException on a null key.
        Map<Long, List<SubjectContrastDetailInfluenceVO>> influences = BeanMapper.mapList(detailInfluenceMapper.selectList(
                new LambdaQueryWrapper<SubjectContrastDetailInfluenceEntity>().eq(SubjectContrastDetailInfluenceEntity::getContrastId, entity.getId())),
                SubjectContrastDetailInfluenceVO.class).stream().collect(Collectors.groupingBy(SubjectContrastDetailInfluenceVO::getDetailId));
        List<SubjectContrastDetailVO> detailVOs = BeanMapper.mapList(details, SubjectContrastDetailVO.class);
        for (SubjectContrastDetailVO detailVO : detailVOs) {
            // A detail with no influence rows gets an empty list rather than null; influence rows
            // whose detail id matches no loaded detail stay in the map and are never attached.
            detailVO.setSubjectContrastDetailInfluenceList(influences.getOrDefault(detailVO.getId(), new ArrayList<>()));
        }
        vo.setSubjectContrastDetailList(detailVOs);
        return vo;
    }
}
