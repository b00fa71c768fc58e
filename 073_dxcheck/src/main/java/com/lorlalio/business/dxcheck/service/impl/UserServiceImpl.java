/*
 * Builds one page of organisation nodes for a tree view. It picks one or two fixed parent ids from
 * orgType, fetches each parent through the org API and collects that parent's direct children. It
 * then optionally filters the children by name and slices the in-memory list into the requested
 * page. All filtering and paging happen after the full child list is loaded.
 */
package com.lorlalio.business.dxcheck.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.dxcheck.entity.UserEntity;
import com.lorlalio.business.dxcheck.mapper.UserMapper;
import com.lorlalio.business.dxcheck.service.UserService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl extends BaseServiceImpl<UserMapper, UserEntity> implements UserService {
    @Autowired
    private IOrgApi iOrgApi;
    private static final Long TENANT_ID = 999999L;

    /**
     * 根据orgType 区分集团公司机构还是分公司机构
     * 1是集团公司 2属于分公司 3属于项目
     *
     */
    @Override
    public IPage<OrgVO> OrgTree(QueryParam queryParam,int orgType) {
        Long orgId;
        Long orgId2 = null;
        // orgType 2 yields one parent, 3 yields two parents whose children are concatenated in
        // that order, and any other value asks for id 0.
        switch (orgType){
            case 2:
                orgId = 1623548201493598209L;
                break;
            case 3:
                orgId = 1623548623683850242L;
                orgId2 = 1623548710166204418L;
                break;
            default:
                orgId = 0L;
        }

        CommonResponse<OrgVO> OrgP = iOrgApi.getOneById(orgId);
        CommonResponse<OrgVO> OrgP2 = null;
        List<OrgVO> data = Lists.newArrayList();
        // A parent whose response carries no data contributes no children instead of failing the
        // request.
        if(Objects.nonNull(OrgP.getData())){
            //获取孩子机构
            CommonResponse<List<OrgVO>> OrgCList = iOrgApi.getDirectChildrenByPid(OrgP.getData().getId(),"");
            data.addAll(OrgCList.getData());
        }
        if(Objects.nonNull(orgId2)){
            OrgP2 = iOrgApi.getOneById(orgId2);
            if(OrgP2 != null){
                if (OrgP2.getData() != null) {
                    CommonResponse<List<OrgVO>> OrgCList2 = iOrgApi.getDirectChildrenByPid(OrgP2.getData().getId(),"");
                    data.addAll(OrgCList2.getData());
                }
            }
        }

        // Only the second comma-separated field of searchText is used, as a name filter; a missing
        // field means no filter.
        String[] searchName = queryParam.getSearchText().split(",");
        String name = searchName.length > 1 ? searchName[1] : "";
        // The literal text "null" is treated like a blank field, so no name filter is applied.
        if (StrUtil.isNotBlank(name)&&!"null".equals(name)){
            data = data.stream().filter(e -> e.getName().contains(name)).collect(Collectors.toList());
        }

        IPage<OrgVO> iPage = new Page<>(queryParam.getPageIndex(),
                queryParam.getPageSize());
        // The total is counted after filtering, so it reflects only the matching nodes.
        int total = data.size();
        iPage.setTotal(data.size());

        List<OrgVO> orgVOS = Collections.emptyList();
        try {
            // With 25 nodes, pageIndex 2 and pageSize 10, this takes indices 10 to 20; pageIndex 4
            // gives from 30 and to 25.
            orgVOS = data.subList((queryParam.getPageIndex() - 1) * queryParam.getPageSize(),
                    Math.min(queryParam.getPageIndex() * queryParam.getPageSize(), total));
        }catch (Exception e){
            // A from index greater than the to index makes subList throw IllegalArgumentException
            // on a list such as ArrayList, and the page then falls back to the first ten items as
            // page 1; other exceptions leave the records empty.
            if (e instanceof IllegalArgumentException){
                orgVOS = data.subList(0, Math.min(10, total));
                iPage.setCurrent(1);
            }
        }
        iPage.setRecords(orgVOS);
        return iPage;
    }

}
