/*
 * Reads main-data dictionary entries, optionally filtered by an exact label match, and returns
 * them as a forest of view objects. Most labels are linked by codeId and parentId, where a
 * parentId of "0" counts as having no parent; the label 行政区划 is linked by desc3 and desc4 instead.
 * Both builders first index the nodes by key, then attach each node to its parent's children list
 * in input order, and finally return the roots in input order. When the query result is null or
 * empty, the method returns null rather than an empty list.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.MainDataDictionaryEntity;
import com.lorlalio.business.contractbase.home.mapper.MainDataDictionaryMapper;
import com.lorlalio.business.contractbase.home.service.IMainDataDictionaryService;
import com.lorlalio.business.contractbase.home.vo.MainDataDictionaryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 主数据数据字典
 *
 */
@Service("mainDataDictionaryService")
public class MainDataDictionaryServiceImpl extends BaseServiceImpl<MainDataDictionaryMapper, MainDataDictionaryEntity> implements IMainDataDictionaryService {
    @Autowired
    IMainDataDictionaryService service;
    @Override
    public List<MainDataDictionaryVO> getMainDataDictionary(String name) {
        QueryParam param = new QueryParam();
        // A null name adds no condition, so every entry is fetched and then built with codeId and
        // parentId.
        if(name!=null) {
            param.getParams().put("label", new Parameter("eq", name));
        }
        List<MainDataDictionaryEntity> queryList = service.queryList(param);
        List<MainDataDictionaryVO> voList = BeanMapper.mapList(queryList, MainDataDictionaryVO.class);
        // Calling equals on the literal keeps this check safe when name is null. This is the only
        // label that is routed to the desc3/desc4 builder.
        if("行政区划".equals(name)){
            if(CollectionUtils.isNotEmpty(voList)){
                return createTreeDataTwo(voList);
            }else {
                return null;
            }
        }
        // When the query finds nothing, null is returned instead of an empty list, so callers must
        // check for null.
        if(CollectionUtils.isNotEmpty(voList)){
            return createTreeData(voList);
        }
        return null;
    }

    public static List<MainDataDictionaryVO> createTreeData(List<MainDataDictionaryVO> list) {
        List<MainDataDictionaryVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String,MainDataDictionaryVO> listMap = new HashMap<>();
        // If two entries share a codeId, the later one replaces the earlier one in the map.
        for(MainDataDictionaryVO vo: list){
            listMap.put(vo.getCodeId(),vo);
        }
        for(int i=0;i<list.size();i++){
            MainDataDictionaryVO vo = list.get(i);
            // A null parentId, or one equal to "0", is replaced by an empty key instead of its own
            // value. Example: X(codeId 5, parentId 0) and Y(codeId 6, parentId 5) give roots [X]
            // with Y under X.
            String parentId = (vo.getParentId() != null && !"0".equals(vo.getParentId().toString())) ? vo.getParentId().toString() : "";
            MainDataDictionaryVO parent = listMap.get(parentId);
            if(parent != null) {
                List<MainDataDictionaryVO> child = parent.getChildren();
                if(child != null) {
                    child.add(vo);
                }
                else{
                    List<MainDataDictionaryVO> children = new ArrayList<>();
                    children.add(vo);
                    parent.setChildren(children);
                }
            }
            else{
                // An entry also becomes a root when its parent key is missing from the list, for
                // example when the parent entry was excluded by the label filter.
                rootItems.add(vo.getCodeId());
            }
        }
        for(String rootId: rootItems){
            resp.add(listMap.get(rootId));
        }
        return resp;
    }
    // 以desc3为节点编码、desc4为上级编码构建树
    public static List<MainDataDictionaryVO> createTreeDataTwo(List<MainDataDictionaryVO> list) {
        List<MainDataDictionaryVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String,MainDataDictionaryVO> listMap = new HashMap<>();
        for(MainDataDictionaryVO vo: list){
            listMap.put(vo.getDesc3(),vo);
        }
        for(int i=0;i<list.size();i++){
            MainDataDictionaryVO vo = list.get(i);
            // Unlike createTreeData, this builder does not check desc4 for "0" and uses it
            // directly as the key. An entry whose desc4 matches no desc3 value becomes a root.
            String parentId = (vo.getDesc4() != null) ? vo.getDesc4() : "";
            MainDataDictionaryVO parent = listMap.get(parentId);
            if(parent != null) {
                List<MainDataDictionaryVO> child = parent.getChildren();
                if(child != null) {
                    child.add(vo);
                }
                else{
                    List<MainDataDictionaryVO> children = new ArrayList<>();
                    children.add(vo);
                    parent.setChildren(children);
                }
            }
            else{
                rootItems.add(vo.getDesc3());
            }
        }
        // Each root is fetched back from the map by its key, so it carries the children lists
        // attached above.
        for(String rootId: rootItems){
            resp.add(listMap.get(rootId));
        }
        return resp;
    }
}
