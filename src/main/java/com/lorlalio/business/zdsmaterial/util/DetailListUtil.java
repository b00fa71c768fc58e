/*
 * Loads main-table entities and fills their SubEntity-annotated child-list fields from each
 * child's service, running all child queries at once. setDetailList is the entry point, and both
 * selectById overloads feed it a one-element list. getListCallMap walks every SubEntity field of
 * every entity and builds one ListCallable per parent id and field, filtering on the annotation's
 * pidName equal to the parent id. getListSubMap submits those tasks to a fixed pool and collects
 * non-empty results keyed by parent id, then field name, after which setDetailList invokes each
 * field's setter. Entities need a public getId returning Long and a setter declared on their own
 * class for each annotated field.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 明细类工具类
 *
 */
public class DetailListUtil<T> {

    /**
	 * 查询对象
	 * 
	 * @param id 主键ID
	 * @param service 主表服务类
	 * @return 
	 */
    public static <T> T selectById(Long id, IBaseService service) {
        // Filtering on the current context's tenant_id as well as id means a row of another tenant
        // yields null even when the id matches.
        QueryWrapper<T> ew = new QueryWrapper<T>();
        ew.eq("tenant_id", InvocationInfoProxy.getTenantid());
        ew.eq("id", id);
        T entity = (T) service.getOne(ew);
        // The single entity is wrapped in a mutable one-element list so it can go through
        // setDetailList; a null result skips child loading and is returned as is.
        entity = entity == null ? null : DetailListUtil.setDetailList(new ArrayList<T>(Arrays.asList(entity))).get(0);
        return entity;
    }
    
    /**
	 * 查询对象
	 * 
	 * @param id 主键ID
	 * @param serviceClass 主表服务实现类
	 * @return 
	 */
    public static <T> T selectById(Long id, Class<?> serviceClass) {
    	//通过查找serviceName动态获取bean
	    String serviceName = serviceClass.getAnnotation(Service.class).value();
		// The bean name is the value of the Service annotation on the given class, so that class
		// must carry Service with its bean name set.
		BaseServiceImpl service = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
        QueryWrapper<T> ew = new QueryWrapper<T>();
        ew.eq("tenant_id", InvocationInfoProxy.getTenantid());
        ew.eq("id", id);
        T entity = (T) service.getOne(ew);
        entity = entity == null ? null : DetailListUtil.setDetailList(new ArrayList<T>(Arrays.asList(entity))).get(0);
        return entity;
    }

	/**
	 * 主表查询实现子表附加查询功能
	 * 
	 * @param List<T> list 主表列表数据
	 * @return 
	 */
    public static <T> List<T> setDetailList(List<T> list)
    {  
    	//查询所有主表的所有子表数据
    	if (null != list && list.size() > 0) {
    		// All child rows for every entity are fetched in one concurrent batch before any
    		// setter runs, giving a map of parent id to field name to child rows.
    		Map<Long, Map<String, List<BaseEntity>>> listSubMap = getListSubMap(list);
    		//主表的所有子表赋值
    		for (T entity : list) {
				Class<?> mainClass = entity.getClass();
		        // getDeclaredFields covers only fields declared on the runtime class itself, so
		        // SubEntity fields inherited from a superclass are neither queried nor set.
		        Field[] fields = mainClass.getDeclaredFields();
				//获取类的所有字段
		        for(Field field : fields)                       //遍历字段
		        {  
	              //判断有子表注解的字段
		          if(field.isAnnotationPresent(SubEntity.class)) {
		        	  //获取字段对应的子表注解信息，主要是获取serviceName
		        	  SubEntity subEntity = field.getAnnotation(SubEntity.class);
		        	  //获取子表服务类的名称
			          String serviceName = subEntity.serviceName();
			          String fieldName = field.getName(); 
		              // getListCallMap already ran the same blank-name and missing-bean checks on
		              // the same entities and fields, so these throws are reached there first.
		              if(StringUtils.isBlank(serviceName)){
		            	  throw new BusinessException("子表字段【"+fieldName+"】注解SubEntity未设置子表实现类服务名！");
		              }
 	            	  BaseServiceImpl subService = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
		        	  if(subService == null) {
		        		  throw new BusinessException("字段【"+fieldName+"】子表没有实现类！");
		        	  }
	        		  try {
						//获取父对象的主键id
			            Method m = mainClass.getMethod("getId");  
			            // The id is the key into listSubMap; entities with the same id read the
			            // same child map.
			            Long id = (Long)m.invoke(entity);
			            //判断查询的子表数据是否存在
			            Map<String, List<BaseEntity>> subMap = new HashMap<>();
			            if (listSubMap.containsKey(id)) {
			            	subMap = listSubMap.get(id);
			            }
			            //获取子表数据的List
			            List<BaseEntity> subList = new ArrayList<>();
			            // A field with no key here means its query returned an empty list, so the
			            // setter is skipped and the field keeps whatever value it had.
			            if (subMap.containsKey(fieldName)) {
			            	subList = subMap.get(fieldName);
			            }
			            //子表List赋值
			            if (!ListUtil.isEmpty(subList)) {
			            	//子表的子表集合的set方法
			            	Class[] cArg = new Class[1];    
							cArg[0] = field.getType();   
				            // The setter name comes from capitalising the first letter, e.g. field
				            // detailList gives setDetailList, with the field's declared type as
				            // the parameter type.
				            Method setSubList = mainClass.getDeclaredMethod("set" + fieldName.substring(0,1).toUpperCase() + fieldName.substring(1), cArg);  
				            setSubList.invoke(entity, subList);
			            }
					  }catch (NoSuchMethodException e){
			            // The getId lookup shares this try, so a missing getId also lands here.
			            throw new BusinessException("字段【"+fieldName+"】未定义set方法！");
					  }catch (IllegalAccessException e){
			            throw new BusinessException("字段【"+fieldName+"】set方法需要是public属性！");
					  }catch (InvocationTargetException e){
			        	throw new BusinessException("字段【"+fieldName+"】set方法执行出错！");
					  }
		          }
	          } 
    		}
    	}
        // The same list instance is returned with its entities changed in place; a null or empty
        // list comes back unchanged.
        return list;
    }  
    
    /**
	 * 批量获取主表所有附加子表数据
	 * 
	 * @param List<T> list 主表列表数据
	 * @return Map<Long, Map<String, List<BaseEntity>>> 主表id主键对应的子表字段以及子表数据的复合map
	 */	
    private static <T> Map<Long, Map<String, List<BaseEntity>>> getListSubMap(List<T> list){
		// Filled by getListCallMap, which adds to this map and returns the number of tasks it
		// counted.
		Map<Long, Map<String, ListCallable>> listCallMap = new HashMap<>();
		//取所有主表对应的所有子表的查询条件
		int size = getListCallMap(list, listCallMap);
		//开启线程池同时查询所有子表数据
		ExecutorService threadPool = null;
		if (size > 0) {
			// One thread per counted task; a size of 0 means listCallMap stayed empty, so no
			// submit reaches the null pool.
			threadPool = Executors.newFixedThreadPool(size);
		}
		//定义主表ID主键对应的所有子表任务
		Map<Long, Map<String, Future>> listFutMap = new HashMap<>();
		for (Long id : listCallMap.keySet()) {
			//取当前主表ID主键对应的所有子表字段以及子表查询条件的复合Map
			Map<String, ListCallable> callableMap = listCallMap.get(id);
			//定义当前主表ID主键对应的所有子表查询结果的复合Map【当前主表对应的所有子表查询任务】
			Map<String, Future> futureMap = new HashMap<>();
			if (listFutMap.containsKey(id)) {
				futureMap = listFutMap.get(id);
			}
			//提交当前主表ID主键对应的所有子表查询任务
			for (String fieldName : callableMap.keySet()) {
				//当前子表对应的查询
				Callable<List<BaseEntity>> callable = callableMap.get(fieldName);
				//提交当前子表查询任务
				Future<List<BaseEntity>> future = threadPool.submit(callable);
				//主表ID主键对应的所有子表查询任务复合Map
				futureMap.put(fieldName, future);
			}
			//主表ID主键对应的所有子表任务
			listFutMap.put(id, futureMap);
		}
		
		//查询所有子表数据
		Map<Long, Map<String, List<BaseEntity>>> listSubMap = new HashMap<>();
		try {			
			//遍历返回查询结果
			for (Long id : listFutMap.keySet()) {
				Map<String, Future> futureMap = listFutMap.get(id);
				Map<String, List<BaseEntity>> subMap = new HashMap<>();
				if (listSubMap.containsKey(id)) {
					subMap = listSubMap.get(id);
				}
				//根据任务Key依次查询获取子表不同结果值
				for (String fieldName : futureMap.keySet()) {
					Future<List<BaseEntity>> future = futureMap.get(fieldName);
					// Each wait is up to 30 seconds from when get is called, so sequential gets
					// can together take longer; a timeout, a failed query or an interrupt becomes
					// a BusinessException carrying only the original message.
					List<BaseEntity> subList = future.get(30, TimeUnit.SECONDS);
					//子表查询结果放入Map
					if (CollectionUtils.isNotEmpty(subList)) {
						subMap.put(fieldName, subList);
					}
				}
				// Every parent id gets an entry, empty when none of its child queries returned
				// rows.
				listSubMap.put(id, subMap);
			}         
		} catch (Exception e) {
			throw new BusinessException(e.getMessage());
		} finally {
			if(null != threadPool) {
				// shutdown in finally lets pool threads end once queued work is done; it does not
				// cancel tasks, so after a failure the remaining queries still run.
				threadPool.shutdown();
		    }
		}
		return listSubMap;
	}
   
    /**
	 * 批量获取主表所有附加子表数据查询集合
	 * 
	 * @param List<T> list 主表列表数据
	 * @param Map<Long, Map<String, ListCallable>> listCallMap 主表id主键对应的子表字段以及子表查询的复合map
	 * @return int 所有子表查询任务的个数
	 */	
    private static <T> int getListCallMap(List<T> list, Map<Long, Map<String, ListCallable>> listCallMap){
		// Counts every annotated field of every entity, including repeats for entities that share
		// an id.
		int size = 0;
		//分别查询每个主表的所有子表值
		for (T entity : list) {
			Class<?> mainClass = entity.getClass();
	        Field[] fields = mainClass.getDeclaredFields();
			//获取类的所有字段
	        for(Field field : fields)                       //遍历字段
	        {  
              //判断有子表注解的字段
	          if(field.isAnnotationPresent(SubEntity.class)) {
	        	  //获取字段对应的子表注解信息，主要是获取serviceName
	        	  SubEntity subEntity = field.getAnnotation(SubEntity.class);
	        	  //获取子表服务类的名称
		          String serviceName = subEntity.serviceName();
		          String fieldName = field.getName(); 
	              if(StringUtils.isBlank(serviceName)){
	            	  throw new BusinessException("子表字段【"+fieldName+"】注解SubEntity未设置子表实现类服务名！");
	              }
 	            	  BaseServiceImpl subService = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
	        	  if(subService == null) {
	        		  throw new BusinessException("字段【"+fieldName+"】子表没有实现类！");
	        	  }
        		  try {
					//获取父对象的主键id
		            Method m = mainClass.getMethod("getId");  
		            Long id = (Long)m.invoke(entity);
		            //获取子表查询条件，联合主表主键值
		            QueryParam queryParam = new QueryParam();
		            //主表主键id与子表外键关联
		            queryParam.getParams().put(subEntity.pidName(), new Parameter("eq",id));
		            // Child rows come back in ascending id order, which is the order the setter
		            // receives.
		            queryParam.getOrderMap().put("id", "asc");
		            //定义主表ID主键对应的所有子表查询条件
		            Map<String, ListCallable> callableMap = new HashMap<>();
		            if (listCallMap.containsKey(id)) {
		            	callableMap = listCallMap.get(id);
		            }
		            // When two entities share an id the later callable replaces the earlier one
		            // for that field while size still grows, so the pool can get more threads than
		            // tasks.
		            callableMap.put(fieldName, new ListCallable(queryParam, subService));
		            listCallMap.put(id, callableMap);
		            size++;
				  }catch (NoSuchMethodException e){
		            throw new BusinessException("字段【"+fieldName+"】未定义set方法！");
				  }catch (IllegalAccessException e){
		            throw new BusinessException("字段【"+fieldName+"】set方法需要是public属性！");
				  }catch (InvocationTargetException e){
		        	throw new BusinessException("字段【"+fieldName+"】set方法执行出错！");
				  }
	          }
          } 
		}
		return size;
	}
	
    /**
	 * 子表查询回调多线程类
	 * 
	 *
	 */
	static class ListCallable implements Callable<List<BaseEntity>> {

		/**
		 * Set once by the constructor and only read by call on the pool thread.
		 */
		private QueryParam queryParam;
		
		@SuppressWarnings("rawtypes")
		private BaseServiceImpl service;
		
		//任务的初始化，传入查询条件和子表服务类
		@SuppressWarnings("rawtypes")
		public ListCallable(QueryParam queryParam, BaseServiceImpl service) {  
			this.queryParam = queryParam;
			this.service = service;
	    } 
		
		@Override
		//实现call方法，查询子表数据
		public List<BaseEntity> call() throws Exception {
			@SuppressWarnings("unchecked")
			List<BaseEntity> subList = this.service.queryList(queryParam, false);
			return subList;  
		} 
	}
}
