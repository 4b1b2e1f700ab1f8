/*
 * Starts the service as a Spring Boot application, whose annotation turns on auto-configuration
 * and component scanning from this package downward.
 */
package com.altelio.laser.controller;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 礼品服务启动类
 */
@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
