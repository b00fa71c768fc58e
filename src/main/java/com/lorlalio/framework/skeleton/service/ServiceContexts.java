package com.lorlalio.framework.skeleton.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.ibatis.annotations.Mapper;
import org.mybatis.spring.mapper.ClassPathMapperScanner;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.core.type.filter.RegexPatternTypeFilter;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * One web context a business service, as each was deployed on its own: the service's packages
 * scanned for its beans and mappers, and a {@link DispatcherServlet} at /{path}/*. Two services
 * may so hold the same bean names and request mappings side by side.
 */
@Configuration
public class ServiceContexts {

    @Bean
    public static ServiceServlets serviceServlets(ApplicationContext root, Properties properties) {
        return new ServiceServlets(root, properties.getServices());
    }

    /**
     * Starts the web context and the servlet of each service with the server, and finds them by
     * the service's path.
     */
    public static class ServiceServlets implements ServletContextInitializer {

        private final ApplicationContext root;
        private final List<Service> services;
        private final Map<String, AnnotationConfigWebApplicationContext> contexts = new LinkedHashMap<>();

        ServiceServlets(ApplicationContext root, List<Service> services) {
            this.root = root;
            this.services = services;
        }

        @Override
        public void onStartup(ServletContext servletContext) throws ServletException {
            for (Service service : services) {
                AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
                context.setParent(root);
                context.setId(service.getPath());
                context.setDisplayName(service.getPath());
                context.register(ServiceContextConfig.class);
                context.addBeanFactoryPostProcessor(new ServiceScanner(service));
                ServletRegistrationBean<DispatcherServlet> registration =
                        new ServletRegistrationBean<>(new DispatcherServlet(context), "/" + service.getPath() + "/*");
                registration.setName(service.getPath());
                registration.setLoadOnStartup(1);
                root.getBeanProvider(MultipartConfigElement.class).ifAvailable(registration::setMultipartConfig);
                registration.onStartup(servletContext);
                contexts.put(service.getPath(), context);
            }
        }

        /**
         * The web context of the service at the path, or null.
         */
        public WebApplicationContext getContext(String path) {
            return contexts.get(path);
        }
    }

    /**
     * Scans a service's packages: components (not the Feign fallbacks, which the root holds) and
     * {@code @Mapper} interfaces on the root's SqlSessionTemplate.
     */
    static class ServiceScanner implements BeanDefinitionRegistryPostProcessor {

        private final String[] packages;
        private final List<String> excludes;

        private final boolean qualifiedNames;

        ServiceScanner(Service service) {
            this.packages = service.getPackages().toArray(new String[0]);
            this.excludes = service.getExcludes();
            this.qualifiedNames = service.isQualifiedNames();
        }

        @Override
        public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
            ClassPathBeanDefinitionScanner components = new ClassPathBeanDefinitionScanner(registry);
            components.addExcludeFilter(new FeignFallbackFilter());
            ClassPathMapperScanner mappers = new ClassPathMapperScanner(registry);
            mappers.setAnnotationClass(Mapper.class);
            mappers.setSqlSessionTemplateBeanName("sqlSessionTemplate");
            mappers.registerFilters();
            if (qualifiedNames) {
                components.setBeanNameGenerator(FullyQualifiedAnnotationBeanNameGenerator.INSTANCE);
                mappers.setBeanNameGenerator(FullyQualifiedAnnotationBeanNameGenerator.INSTANCE);
            }
            for (String exclude : excludes) {
                components.addExcludeFilter(new RegexPatternTypeFilter(Pattern.compile(exclude)));
                mappers.addExcludeFilter(new RegexPatternTypeFilter(Pattern.compile(exclude)));
            }
            components.scan(packages);
            mappers.scan(packages);
        }

        @Override
        public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        }
    }

    @ConfigurationProperties(prefix = "common")
    public static class Properties {

        private List<Service> services = new ArrayList<>();

        public List<Service> getServices() {
            return services;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }
    }

    public static class Service {

        private String path;
        private List<String> packages = new ArrayList<>();
        /** Class names (regular expressions) in those packages that belong to another service. */
        private List<String> excludes = new ArrayList<>();
        /**
         * Whether classes without a bean name of their own are named by their full class name: the
         * service's packages hold classes of the same simple name (one per bill module).
         */
        private boolean qualifiedNames;
        /** The database of its own that the service keeps, as deployed (see {@link ServiceDatabases}); null: the program's. */
        private String database;
        /** The scripts that create the tables of that database. */
        private List<String> schemaLocations = new ArrayList<>();

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public List<String> getPackages() {
            return packages;
        }

        public void setPackages(List<String> packages) {
            this.packages = packages;
        }

        public List<String> getExcludes() {
            return excludes;
        }

        public void setExcludes(List<String> excludes) {
            this.excludes = excludes;
        }

        public boolean isQualifiedNames() {
            return qualifiedNames;
        }

        public void setQualifiedNames(boolean qualifiedNames) {
            this.qualifiedNames = qualifiedNames;
        }

        public String getDatabase() {
            return database;
        }

        public void setDatabase(String database) {
            this.database = database;
        }

        public List<String> getSchemaLocations() {
            return schemaLocations;
        }

        public void setSchemaLocations(List<String> schemaLocations) {
            this.schemaLocations = schemaLocations;
        }
    }
}
