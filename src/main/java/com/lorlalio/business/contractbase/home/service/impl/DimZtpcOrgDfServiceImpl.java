/*
 * Loads the organisation rows with a query that has no conditions, maps the entities to view
 * objects and links them into a forest by matching each row's parent code against the other rows'
 * zzcode values. The returned list holds only the root nodes, and their descendants are reached
 * through the nested children lists.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.DimZtpcOrgDfEntity;
import com.lorlalio.business.contractbase.home.mapper.DimZtpcOrgDfMapper;
import com.lorlalio.business.contractbase.home.service.IDimZtpcOrgDfService;
import com.lorlalio.business.contractbase.home.vo.DimZtpcOrgDfVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构
 *                      
 */
@Service("dimZtpcOrgDfService")
public class DimZtpcOrgDfServiceImpl extends BaseServiceImpl<DimZtpcOrgDfMapper, DimZtpcOrgDfEntity> implements IDimZtpcOrgDfService {

    @Autowired
    private IDimZtpcOrgDfService service;

    @Override
    public List<DimZtpcOrgDfVO> getXZOrgInfo() {
        QueryParam param = new QueryParam();
        // No conditions are added to the QueryParam, and the read goes through the injected
        // service bean rather than through this instance.
        List<DimZtpcOrgDfEntity> queryList = service.queryList(param);
        List<DimZtpcOrgDfVO> voList = BeanMapper.mapList(queryList, DimZtpcOrgDfVO.class);
        return createTreeData(voList);
    }

    public static List<DimZtpcOrgDfVO> createTreeData(List<DimZtpcOrgDfVO> list) {
        List<DimZtpcOrgDfVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String,DimZtpcOrgDfVO> listMap = new HashMap<>();
        // All nodes are indexed by code before any links are made, so a child can find a parent
        // that appears later in the list; if a code repeats, the last row with that code is kept.
        for(DimZtpcOrgDfVO vo: list){
            listMap.put(vo.getZzcode(),vo);
        }
        for(int i=0;i<list.size();i++){
            DimZtpcOrgDfVO vo = list.get(i);
            String parentId = (vo.getParentCode() != null) ? vo.getParentCode().toString() : "";
            DimZtpcOrgDfVO parent = listMap.get(parentId);
            // Example: A(code 1, no parent), B(code 2, parent 1) and C(code 3, parent 9, which is
            // not in the list) give roots [A, C] with B in A's children. The view objects are
            // changed in place.
            if(parent != null) {
                List<DimZtpcOrgDfVO> child = parent.getChildren();
                if(child != null) {
                    child.add(vo);
                }
                else{
                    List<DimZtpcOrgDfVO> children = new ArrayList<>();
                    children.add(vo);
                    parent.setChildren(children);
                }
            }
            else{
                rootItems.add(vo.getZzcode());
            }
        }
        for(String rootId: rootItems){
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

}
