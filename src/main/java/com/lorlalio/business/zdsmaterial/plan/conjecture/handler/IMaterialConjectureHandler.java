package com.lorlalio.business.zdsmaterial.plan.conjecture.handler;

import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * A material recognition service (物料识别): identifies one line's material, or finds the materials whose
 * text is like a search text. ConjectureManageFactory picks one by its name.
 */
public interface IMaterialConjectureHandler {

    Future<MaterialConjectureVO> conjectureSingle(MaterialConjectureVO source, String authority);

    Map<Long, MaterialConjectureVO> similarSearch(String searchText, Integer topLimit, String[] queryRange);

    Map<Long, MaterialConjectureVO> similarSearch(String searchText, Integer topLimit, String[] queryRange, Integer exactMatch);
}
