/*
 * Validates a bean against the Default Bean Validation group and joins each violation into one
 * string: the field's first ExcelProperty header, then the message, then a semicolon. An empty
 * string means there were no violations.
 */
package com.evtatix.biz.excel.support;

import com.alibaba.excel.annotation.ExcelProperty;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;

import java.lang.reflect.Field;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.groups.Default;

public class ExcelValidationHelper {
    private static final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
    public static <T> String validateModel(T model) throws NoSuchFieldException {
        StringBuilder validResult = new StringBuilder();
        Set<ConstraintViolation<T>> violationSet = validator.validate(model, Default.class);
        if (ObjectHelper.isNotEmpty(violationSet)) {
            for (ConstraintViolation<T> constraintViolation : violationSet) {
                // The property path must name a field declared directly on the model's own class.
                // An inherited or nested path makes getDeclaredField throw NoSuchFieldException,
                // which this method passes to the caller.
                Field field = model.getClass().getDeclaredField(constraintViolation.getPropertyPath().toString());
                ExcelProperty excelProperty = field.getAnnotation(ExcelProperty.class);
                // Violations come from a Set, so the order of the entries is not fixed.
                validResult.append(excelProperty.value()[0]).append(constraintViolation.getMessage()).append(";");
            }
        }
        return validResult.toString();
    }
}
