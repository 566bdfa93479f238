/*
 * Lombok bean describing one protected resource: its key, URL, how it is guarded and what kind of
 * resource it is.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 鉴权资源对象
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AuthModel {

    @ApiModelProperty("资源表主键")
    private String resourceId;

    @ApiModelProperty("资源链接")
    private String resourceUrl;

    /**
     * Auth type and resource type are string codes, not numbers, so any comparison must use string
     * values such as "1" rather than 1.
     */
    @ApiModelProperty("资源鉴权类型．０：开放，１：需登录，２：需授权")
    private String resourceAuthType;

    @ApiModelProperty("资源类型：1目录、2菜单、3按钮、4路由")
    private String resourceType;
}
