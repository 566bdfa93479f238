/*
 * Boots the Spring application, scanning components from this package and a second framework base
 * package, and registering MyBatis mapper interfaces found in any dao package below
 * com.evtatix.biz.
 */
package com.evtatix.biz;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"com.evtatix.biz", "com.tongtech.tfw.backend"})
@MapperScan("com.evtatix.biz.**.dao")
public class BizApplication {

    public static void main(String[] args) {
        SpringApplication.run(BizApplication.class, args);
    }
}
