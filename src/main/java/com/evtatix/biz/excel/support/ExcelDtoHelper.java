/*
 * Reflects over an object's class to produce one column descriptor per declared field annotated
 * with ExcelProperty, using the annotation text as the label and the field name as the value.
 */
package com.evtatix.biz.excel.support;

import com.alibaba.excel.annotation.ExcelProperty;
import com.evtatix.biz.excel.model.ColsDto;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExcelDtoHelper {

    public static List<ColsDto> getCols(Object excelBean) {
        List<ColsDto> colMap = new ArrayList<>();
        // 获取实体类的所有属性，返回Field数组
        Field[] fs = excelBean.getClass().getDeclaredFields();
        // 遍历所有属性
        for (Field f : fs) {
            // 判断字段是否有 ExcelProperty 注解
            if (ObjectHelper.isNotEmpty(f.getAnnotation(ExcelProperty.class))){
                // When the annotation holds several header strings they are joined with no
                // separator, so a value of {"A","B"} gives the label "AB".
                colMap.add(ColsDto.builder()
                        .label(String.join("", f.getAnnotation(ExcelProperty.class).value()))
                        .value(f.getName())
                        .build());
            }
        }
        return colMap;
    }
}
