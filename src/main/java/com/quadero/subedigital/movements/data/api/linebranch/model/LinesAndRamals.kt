/*
 * Holds the line-branch details together with two integer version counters. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.quadero.subedigital.movements.data.api.linebranch.model

import androidx.annotation.Keep
import com.quadero.subedigital.movements.domain.model.LineBranchesDetail

@Keep
data class LinesAndRamals(
    val linesBranches: List<LineBranchesDetail>,
    val sgpVersion: Int,
    val versionRegistryCounter: Int
)
