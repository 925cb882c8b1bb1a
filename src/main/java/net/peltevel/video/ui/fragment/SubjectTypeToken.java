/*
 * Gson type token for Subject; its getType() supplies the target type for parsing a subject
 * response.
 */
package net.peltevel.video.ui.fragment;

import com.google.gson.reflect.TypeToken;

import net.peltevel.video.bean.Subject;

class SubjectTypeToken extends TypeToken<Subject> {
    final ListSubjectFragment fragment;

    SubjectTypeToken(ListSubjectFragment owner) {
        super();
        this.fragment = owner;
    }
}
