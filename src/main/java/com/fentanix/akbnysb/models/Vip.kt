package com.fentanix.akbnysb.models

import app.misc.util.PinyinUtil
import java.io.Serializable
import java.util.Locale

/**
 * Every property takes part in the generated equals, hashCode and copy. Java serialization only
 * succeeds if the values held in the Any? fields are themselves serializable.
 */
data class Vip(
    val accout: String?,
    val readStatus: String?,
    val address: Any?,
    val addressJsonOutput: Any?,
    val beginBirthday: Any?,
    val beginCreateDate: Any?,
    val birthday: String?,
    val certificateType: String?,
    val certification: Any?,
    val chineseNickName: String?,
    val chineseNote: String?,
    val contact: Any?,
    val contactJsonArrayOutput: Any?,
    val contactPhone: Any?,
    val createBy: Any?,
    val createDate: String?,
    val crowdType: String?,
    val crowdTypeLabel: String?,
    val doctorId: Any?,
    val education: Any?,
    val educationLabel: String?,
    val educationPicture: String?,
    val email: Any?,
    val endBirthday: Any?,
    val endCreateDate: Any?,
    val extendMap: Any?,
    val gender: String?,
    val genderLabel: String?,
    val genderPicture: String?,
    val groupBy: String?,
    val headimg: String?,
    val healthCareNumber: Any?,
    val healthCareType: Any?,
    val healthCareTypeLabel: String?,
    val healthCareTypePicture: String?,
    val height: Int?,
    val housArea: Any?,
    val id: String?,
    val idcard: String?,
    val idcardimg: Any?,
    val idcardimg2: Any?,
    val im: String?,
    val imStatus: Any?,
    val isNewRecord: Boolean?,
    val label: Any?,
    val marital: Any?,
    val maritalLabel: String?,
    val maritalPicture: String?,
    val name: String?,
    val national: Any?,
    val nationalLabel: String?,
    val nationalPicture: String?,
    val nickName: String?,
    val note: String?,
    val noteId: String?,
    val orderBy: String?,
    val pageNo: Int?,
    val pageSize: Int?,
    val passportImg: Any?,
    val passportNo: Any?,
    val password: Any?,
    val phone: String?,
    val phoneSwitch: Any?,
    val professional: Any?,
    val professionalLabel: String?,
    val remainingServiceDay: Int?,
    val remarks: Any?,
    val reserved: Any?,
    val roomNumber: Any?,
    val search: Any?,
    val sleepMonitorId: Any?,
    val status: String?,
    val statusLabel: String?,
    val statusPicture: String?,
    val totalCount: Any?,
    val totalDate: Any?,
    val totalType: Any?,
    val updateDate: String?,
    val weekPreWarnNum: Any?,
    val weekWarnNum: Any?,
    val xuetangConfig: Any?,
    val xueyaConfig: Any?
) : Letter(), Serializable {
    // Upper-case first pinyin letter of the note (or nick name), "#" when it isn't A-Z
    override val letter: String
        get() {
            // A note wins over the nick name only when it is non-empty. A blank or null note with
            // a null nick name falls back to the literal "#". Only the first character of the
            // pinyin result is kept; an empty result gives "#" below.
            val first = PinyinUtil.toPinyin(if (note.isNullOrEmpty()) nickName ?: "#" else note)
                .take(1).uppercase(Locale.getDefault())
            // matches() tests the whole string, so only one ASCII capital A-Z passes. Digits,
            // symbols and other letters all become "#", e.g. "3" gives "#".
            return if (!"[A-Z]".toRegex().matches(first)) "#" else first
        }
}
