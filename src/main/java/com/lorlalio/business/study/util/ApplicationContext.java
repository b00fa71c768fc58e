/*
 * Small annotation-driven container: the constructor scans a package, instantiates each concrete
 * MyService class into a map keyed by bean id, then fills MyAutowired fields from that map.
 * Creation must finish before wiring, since wiring looks its targets up in the same map. The map
 * is static, so every new context replaces the beans that all instances see.
 */
package com.lorlalio.business.study.util;

import com.lorlalio.business.study.annotation.MyAutowired;
import com.lorlalio.business.study.annotation.MyService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class ApplicationContext {
    private String packageName;
    private static ConcurrentHashMap<String, Object> beanMap;

    public ApplicationContext(String packageName) {
        this.packageName = packageName;
        beanMap = new ConcurrentHashMap<>();
        // Checked failures from scanning or creation are only printed, leaving a partial map; a
        // RuntimeException from getBean during wiring propagates out of the constructor.
        try {
            //初始化Bean
            initBeans();
            //初始化Bean的属性
            initAttributes();
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    //属性赋值
    private void initAttributes() {
        beanMap.forEach((beanId, bean) -> {
            try {
                attributeAssign(beanId, bean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    private void attributeAssign(String beanId, Object bean) throws IllegalAccessException {
        Field[] fields = bean.getClass().getDeclaredFields();
        for(Field field : fields){
            if(field.isAnnotationPresent(MyAutowired.class)){
                // Lookup is by field name only: field orderService resolves to bean id
                // "orderService", whatever the field's type.
                String autowiredBeanId = field.getName();
                Object autowiredBean = this.getBean(autowiredBeanId, field.getType());
                if(Objects.isNull(autowiredBean)){
                    continue;
                }
                // Needed to write private fields such as UserServiceImpl.orderService.
                field.setAccessible(true);
                field.set(bean, autowiredBean);
                field.setAccessible(false);
            }
        }
    }


    //初始化Bean
    private void initBeans() throws IOException, ClassNotFoundException, IllegalAccessException, InstantiationException {
        List<Class<?>> classList = ClazzUtil.getClasses(packageName);
        for (Class<?> clazz : classList) {
            if (!clazz.isAnnotationPresent(MyService.class)) {
                continue;
            }
            if (clazz.isInterface()) {
                continue;
            }
            MyService myService = clazz.getAnnotation(MyService.class);
            String beanId = myService.value();
            //用户没有配置beanId，默认一个
            if (Objects.isNull(beanId) || "".equals(beanId)) {
                beanId = clazz.getSimpleName();
                beanId = beanId.substring(0, 1).toLowerCase() + beanId.substring(1);
                beanId = beanId.replace("Impl", "");
            }
            // Needs an accessible no-argument constructor; a later class with the same id
            // overwrites the earlier bean.
            beanMap.put(beanId, clazz.newInstance());
        }
    }

    /**
     * The type plays no part in lookup, so a mismatch surfaces as ClassCastException where the
     * caller assigns the result; null, empty or unknown ids throw RuntimeException.
     */
    public <T> T getBean(String beanId, Class<T> type) {
        if (Objects.isNull(beanId) || "".equalsIgnoreCase(beanId)) {
            throw new RuntimeException("BeanID不能为空！");
        }
        Object bean = beanMap.get(beanId);
        if (Objects.isNull(bean)) {
            throw new RuntimeException("容器中不存在BeanID为" + beanId + "的对象！");
        }
        return (T) bean;
    }
}
