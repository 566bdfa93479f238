/*
 * Registers the three request interceptors as Spring beans, adds each to every path except /error,
 * and enables MyBatis-Plus pagination for MariaDB. Their pre-handle steps run in registration
 * order: DataSignatureInterceptor, then AuthInterceptor, then SanyuInterceptor.
 */
package com.evtatix.biz.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.evtatix.biz.auth.interceptor.AuthInterceptor;
import com.evtatix.biz.auth.interceptor.DataSignatureInterceptor;
import com.evtatix.biz.auth.interceptor.SanyuInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 请求拦截器（签名、权限、三员管理，按此顺序）与分页插件
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Bean
    public DataSignatureInterceptor dataSignatureInterceptor() {
        return new DataSignatureInterceptor();
    }

    @Bean
    public AuthInterceptor authInterceptor() {
        return new AuthInterceptor();
    }

    @Bean
    public SanyuInterceptor sanyuInterceptor() {
        return new SanyuInterceptor();
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The pagination plugin writes paging SQL in the MariaDB dialect; another database needs a
        // different DbType here.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Calling the @Bean methods here returns the container's instances because @Configuration
        // classes are proxied, so each interceptor is one shared bean. Registration order is run
        // order, so moving a line changes which check sees a request first. Excluding /error lets
        // Spring Boot's error path bypass all three.
        registry.addInterceptor(dataSignatureInterceptor()).addPathPatterns("/**").excludePathPatterns("/error");
        registry.addInterceptor(authInterceptor()).addPathPatterns("/**").excludePathPatterns("/error");
        registry.addInterceptor(sanyuInterceptor()).addPathPatterns("/**").excludePathPatterns("/error");
    }
}
