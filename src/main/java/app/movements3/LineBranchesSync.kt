package app.movements3

import app.livedata.SuccessResult
import app.movements.repository.LineBranchRepository as LineBranchesRepository
import com.quadero.subedigital.movements.domain.model.LineBranchesInfo

class LineBranchesSync(
    private val linesAndBranchesRepository: LineBranchesRepository,
) {

    /**
     * Lines are refetched only when no local info exists or the remote version is above the stored
     * one. A failed branch fetch leaves local data untouched.
     */
    suspend fun syncLinesAndBranches() {
        val info = linesAndBranchesRepository.linesDao.getInfo()
        val branchesResult = linesAndBranchesRepository.fetchBranches()
        if (branchesResult is SuccessResult) {
            // A null remote version counts as 0.
            val remoteVersion = branchesResult.value ?: 0L
            if (info != null && remoteVersion <= info.version) {
                linesAndBranchesRepository.linesDao.markUpToDate()
            } else {
                fetchLinesBranches()
            }
        }
    }


    private suspend fun fetchLinesBranches() {
        val linesResult = linesAndBranchesRepository.fetchLines()
        if (linesResult is SuccessResult) {
            val linesWithBranches = linesResult.value
            // Info is saved even for a null body, storing version 0 and counter 0.
            linesAndBranchesRepository.linesDao.saveInfo(
                LineBranchesInfo(
                    version = linesWithBranches?.sgpVersion?.toLong() ?: 0L,
                    sizeLinesArray = linesWithBranches?.versionRegistryCounter ?: 0
                )
            )
            linesWithBranches?.let { // let ensures value is not null when saving
                linesAndBranchesRepository.linesDao.saveLinesBranches(it.linesBranches)
            }
        }
    }
}
