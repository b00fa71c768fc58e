/*
 * Spring service that walks the document folder tree. The ancestor and descendant lookups first
 * load the given folder, then use its innerCode path, while the direct-child lookup matches
 * parentId alone.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.DocCategoryEntity;
import com.lorlalio.business.doc.mapper.DocCategoryMapper;
import com.lorlalio.business.doc.service.IDocCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.doc.vo.DocCategoryVO;

import java.util.Collections;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * 文档文件夹
 */
@Service("docCategoryService")
public class DocCategoryServiceImpl extends BaseServiceImpl<DocCategoryMapper, DocCategoryEntity> implements IDocCategoryService {

    /**
     * 文件夹及其各级上级，自根而下
     */
    @Override
    public List<DocCategoryVO> findParentsById(Long id) {
        // An unknown id yields an empty list instead of null.
        DocCategoryEntity category = getById(id);
        // Passes the folder's innerCode path, not its id, to the mapper query.
        return category == null ? Collections.emptyList() : baseMapper.queryParentsById(category.getInnerCode());
    }

    /**
     * 文件夹及其各级下级
     */
    @Override
    public List<DocCategoryEntity> findChildrenByPid(Long pid) {
        DocCategoryEntity category = getById(pid);
        if (category == null) {
            return Collections.emptyList();
        }
        // Matching code + "|" rather than the bare code keeps siblings out: for folder 1|3, the
        // row 1|30 fails the prefix 1|3| and is excluded, while 1|3|7 is included. The exact-match
        // branch includes the folder itself.
        return list(new LambdaQueryWrapper<DocCategoryEntity>().and(w -> w.eq(DocCategoryEntity::getInnerCode, category.getInnerCode())
                .or().likeRight(DocCategoryEntity::getInnerCode, category.getInnerCode() + "|")));
    }

    @Override
    public List<DocCategoryEntity> findDirectChildrenByPid(Long pid) {
        // Does not load the parent first, so an unknown pid simply matches no rows, and
        // grandchildren are never included.
        return list(new LambdaQueryWrapper<DocCategoryEntity>().eq(DocCategoryEntity::getParentId, pid));
    }
}
